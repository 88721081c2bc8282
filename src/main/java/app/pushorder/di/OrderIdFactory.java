/*
 * Supplies a String read from an OrderActivity. On each get() the current activity is taken from
 * the provider and passed to the reader's readHash. The static orderId holds that logic so it can
 * also be called with an activity directly.
 */
package app.pushorder.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.t1l.feature.pushorder.OrderActivity;

public final class OrderIdFactory implements Factory {
  private final OrderIntentReader component;

  private final Provider<OrderActivity> provider;

  public OrderIdFactory(OrderIntentReader component, Provider<OrderActivity> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override public String get() {
    return orderId(component, provider.get());
  }

  public static OrderIdFactory create(OrderIntentReader component,
                                      Provider<OrderActivity> provider) {
    return new OrderIdFactory(component, provider);
  }

  public static String orderId(OrderIntentReader component, OrderActivity activity) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if readHash returns null, so
    // consumers never receive a null String.
    return (String) Preconditions.checkNotNullFromProvides(component.readHash(activity));
  }
}
