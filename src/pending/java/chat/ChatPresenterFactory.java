package chat;

import app.delivery.di.ChatSessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

import storage.TokenStore2;

public final class ChatPresenterFactory implements Factory<ChatViewModel> {
  private final Provider<ChatSessionManager> useCaseProvider;

  private final Provider<TokenStore2> repositoryProvider;

  public ChatPresenterFactory(Provider<ChatSessionManager> useCaseProvider,
      Provider<TokenStore2> repositoryProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    // Both providers are read on every call, so each get() creates a fresh ChatViewModel.
    return newInstance(useCaseProvider.get(), repositoryProvider.get());
  }

  public static ChatPresenterFactory create(Provider<ChatSessionManager> useCaseProvider,
      Provider<TokenStore2> repositoryProvider) {
    return new ChatPresenterFactory(useCaseProvider, repositoryProvider);
  }

  /**
   * get() also goes through here, so both construction paths stay the same.
   */
  public static ChatViewModel newInstance(ChatSessionManager useCase, TokenStore2 repository) {
    return new ChatViewModel(useCase, repository);
  }
}
