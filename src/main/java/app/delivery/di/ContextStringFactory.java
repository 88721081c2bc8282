/*
 * Creates a new ChatSessionManager on every get() call from a Context, a SessionSettings, a String
 * and a flag, each read from its provider at that moment. The static create stores the providers,
 * and the static newInstance holds the single constructor call that both paths use.
 */
package app.delivery.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextStringFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<SessionSettings> repositoryProvider;

  private final Provider<String> stringProvider;

  private final Provider<Boolean> flagProvider;

  public ContextStringFactory(Provider<Context> contextProvider,
      Provider<SessionSettings> repositoryProvider, Provider<String> stringProvider,
      Provider<Boolean> flagProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.stringProvider = stringProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public ChatSessionManager get() {
    // flagProvider.get() yields a Boolean that is unboxed into newInstance's boolean parameter, so
    // a null from that provider throws NullPointerException here.
    return newInstance(contextProvider.get(), repositoryProvider.get(), stringProvider.get(), flagProvider.get());
  }

  public static ContextStringFactory create(Provider<Context> contextProvider,
      Provider<SessionSettings> repositoryProvider, Provider<String> stringProvider,
      Provider<Boolean> flagProvider) {
    return new ContextStringFactory(contextProvider, repositoryProvider, stringProvider, flagProvider);
  }

  public static ChatSessionManager newInstance(Context context, SessionSettings repository,
      String string, boolean flag) {
    return new ChatSessionManager(context, repository, string, flag);
  }
}
