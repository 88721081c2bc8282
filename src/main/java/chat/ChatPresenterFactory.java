/*
 * Dagger factory for ChatViewModel. Each get asks both providers again and passes the
 * ChatSessionManager and TokenStore to a new ChatViewModel, so two calls never return the same
 * instance.
 */
package chat;

import app.delivery.di.ChatSessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import authstore.TokenStore;

public final class ChatPresenterFactory implements Factory<ChatViewModel> {
  private final Provider<ChatSessionManager> useCaseProvider;

  private final Provider<TokenStore> repositoryProvider;

  public ChatPresenterFactory(Provider<ChatSessionManager> useCaseProvider,
      Provider<TokenStore> repositoryProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    return newInstance(useCaseProvider.get(), repositoryProvider.get());
  }

  /**
   * The static create and newInstance let callers build the factory, or the view model directly,
   * without calling get.
   */
  public static ChatPresenterFactory create(Provider<ChatSessionManager> useCaseProvider,
      Provider<TokenStore> repositoryProvider) {
    return new ChatPresenterFactory(useCaseProvider, repositoryProvider);
  }

  public static ChatViewModel newInstance(ChatSessionManager useCase, TokenStore repository) {
    return new ChatViewModel(useCase, repository);
  }
}
