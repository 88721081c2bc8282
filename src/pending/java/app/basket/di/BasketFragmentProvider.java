package app.basket.di;

import androidx.fragment.app.Fragment;

import p9.c;
import p9.e_2;

public final class BasketFragmentProvider implements c {
  private final BasketFragmentFactory factory;

  public BasketFragmentProvider(BasketFragmentFactory factory) {
    this.factory = factory;
  }

  @Override
  public Fragment get() {
    // Delegates to the static provideFragment, so both paths return the same result.
    return provideFragment(factory);
  }

  public static BasketFragmentProvider create(BasketFragmentFactory factory) {
    return new BasketFragmentProvider(factory);
  }

  public static Fragment provideFragment(BasketFragmentFactory instance) {
    // The result of create() passes through e_2.e and is cast back to Fragment.
    return (Fragment) e_2.e(instance.create());
  }
}
