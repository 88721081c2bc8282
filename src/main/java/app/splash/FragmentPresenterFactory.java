/*
 * Dagger factory for SplashNavigator. Each get reads a FragmentActivity and a Boolean flag from
 * their providers and builds a new SplashNavigator, so this class caches nothing.
 */
package app.splash;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FragmentPresenterFactory implements Factory<SplashNavigator> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<Boolean> flagProvider;

  public FragmentPresenterFactory(Provider<FragmentActivity> activityProvider,
      Provider<Boolean> flagProvider) {
    this.activityProvider = activityProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public SplashNavigator get() {
    // The Boolean from flagProvider is unboxed here, so a null from that provider throws
    // NullPointerException.
    return newInstance(activityProvider.get(), flagProvider.get());
  }

  public static FragmentPresenterFactory create(Provider<FragmentActivity> activityProvider,
      Provider<Boolean> flagProvider) {
    return new FragmentPresenterFactory(activityProvider, flagProvider);
  }

  public static SplashNavigator newInstance(FragmentActivity activity, boolean flag) {
    return new SplashNavigator(activity, flag);
  }
}
