/*
 * Dagger factory that builds a new CategoryViewModel on every get() and passes it the
 * ResultCallback from its single provider. The static provide() does the construction and can also
 * be called directly.
 */
package app.category;

import javax.inject.Provider;

import dagger.internal.Factory;

import user.callbacks.ResultCallback;

public final class ViewModelFactoryProvider implements Factory {
  private final Provider dependencyProvider;

  public ViewModelFactoryProvider(Provider dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CategoryViewModel get() {
    return provide((ResultCallback) dependencyProvider.get());
  }

  public static ViewModelFactoryProvider create(Provider dependencyProvider) {
    return new ViewModelFactoryProvider(dependencyProvider);
  }

  public static CategoryViewModel provide(ResultCallback dependency) {
    return new CategoryViewModel(dependency);
  }
}
