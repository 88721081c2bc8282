/*
 * Dagger factory that assembles a RepeatOrderUseCase. The constructor and create store the five
 * providers without resolving them. Each call to get resolves all five in field order and passes
 * them by position to newInstance, which invokes the RepeatOrderUseCase constructor. No instance
 * is cached here, so any sharing comes from the providers' own scoping.
 */
package app.repeatorder;

import javax.inject.Provider;

import app.basket2.BasketAddTracker;
import app.basket2.CartModel;
import app.basket2.OrderTracker;
import app.callback3.ResultCallback;
import app.dishfactory.DishCompositionFactory;

import dagger.internal.Factory;

public final class SignUpPresenterFactory implements Factory<RepeatOrderUseCase> {

  /**
   * The numbered provider fields map by position to the constructor arguments, from first as
   * CartModel through fifth as OrderTracker.
   */
  private final Provider<CartModel> firstProvider;
  private final Provider<ResultCallback> secondProvider;
  private final Provider<DishCompositionFactory> thirdProvider;
  private final Provider<BasketAddTracker> fourthProvider;
  private final Provider<OrderTracker> fifthProvider;

  public SignUpPresenterFactory(
      final Provider<CartModel> firstProvider,
      final Provider<ResultCallback> secondProvider,
      final Provider<DishCompositionFactory> thirdProvider,
      final Provider<BasketAddTracker> fourthProvider,
      final Provider<OrderTracker> fifthProvider
  ) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  public static SignUpPresenterFactory create(
      final Provider<CartModel> firstProvider,
      final Provider<ResultCallback> secondProvider,
      final Provider<DishCompositionFactory> thirdProvider,
      final Provider<BasketAddTracker> fourthProvider,
      final Provider<OrderTracker> fifthProvider
  ) {
    return new SignUpPresenterFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * The parameter names do not match their types. Only position matters, and it must follow the
   * order of the RepeatOrderUseCase constructor.
   */
  public static RepeatOrderUseCase newInstance(
      final CartModel config,
      final ResultCallback customer,
      final DishCompositionFactory seance,
      final BasketAddTracker order,
      final OrderTracker cart
  ) {
    return new RepeatOrderUseCase(config, customer, seance, order, cart);
  }

  @Override
  public RepeatOrderUseCase get() {
    return newInstance(
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get(),
        fourthProvider.get(),
        fifthProvider.get()

    );
  }
}
