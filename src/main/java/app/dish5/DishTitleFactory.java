/*
 * Supplies a dish title string for injection by passing the fragment from the provider to
 * DishArguments, with static helpers to build the factory or compute the value without an
 * instance.
 */
package app.dish5;

import javax.inject.Provider;

import dagger.internal.Factory;

import ru.t1l.feature.dish.ui.DishFragment;

public final class DishTitleFactory implements Factory {

  private final Provider<DishFragment> fragmentProvider;

  private final DishArguments factory;

  public DishTitleFactory(
      DishArguments factory, Provider<DishFragment> fragmentProvider) {
    this.factory = factory;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideDishTitle(factory, fragmentProvider.get());
  }

  public static DishTitleFactory create(
      DishArguments factory, Provider<DishFragment> fragmentProvider) {
    return new DishTitleFactory(factory, fragmentProvider);
  }

  public static String provideDishTitle(DishArguments factory, DishFragment fragment) {
    // The returned title is whatever getDishUrl yields for this fragment; it is looked up anew on
    // each call.
    return factory.getDishUrl(fragment);
  }

}
