/*
 * Dagger factory whose get() delegates to the static provideFragment, which returns the fragment
 * from BasketFragmentFactory.create() and fails through checkNotNullFromProvides if it is null.
 * Each call produces a new fragment, because the factory constructs one per call.
 */
package app.basket.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BasketFragmentProvider implements Factory {
  private final BasketFragmentFactory factory;

  public BasketFragmentProvider(BasketFragmentFactory factory) {
    this.factory = factory;
  }

  @Override
  public Fragment get() {
    return provideFragment(factory);
  }

  public static BasketFragmentProvider create(BasketFragmentFactory factory) {
    return new BasketFragmentProvider(factory);
  }

  public static Fragment provideFragment(BasketFragmentFactory instance) {
    return (Fragment) Preconditions.checkNotNullFromProvides(instance.create());
  }
}
