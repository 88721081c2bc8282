/*
 * Supplies a dish id for injection by asking DishArguments for the id of the fragment that the
 * provider yields, with static helpers for building the factory or computing the value directly.
 */
package app.dish5;

import javax.inject.Provider;

import dagger.internal.Factory;

import ru.t1l.feature.dish.ui.DishFragment;

public final class DishIdFactory implements Factory {

  private final Provider<DishFragment> fragmentProvider;

  private final DishArguments factory;

  public DishIdFactory(
      DishArguments factory, Provider<DishFragment> fragmentProvider) {
    this.factory = factory;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Integer get() {
    // The fragment is fetched again on every get call, and the int from provideDishId is autoboxed
    // to Integer here.
    return provideDishId(factory, fragmentProvider.get());
  }

  public static DishIdFactory create(
      DishArguments factory, Provider<DishFragment> fragmentProvider) {
    return new DishIdFactory(factory, fragmentProvider);
  }

  public static int provideDishId(DishArguments factory, DishFragment fragment) {
    return factory.getDishId(fragment);
  }

}
