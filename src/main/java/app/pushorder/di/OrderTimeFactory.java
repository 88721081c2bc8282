/*
 * Supplies a Long taken from an OrderActivity. Each get() call fetches the current activity from
 * the provider and returns the reader's readOrderId result, and the static orderTime performs the
 * same call for callers that already hold an activity.
 */
package app.pushorder.di;

import javax.inject.Provider;

import dagger.internal.Factory;

import ru.t1l.feature.pushorder.OrderActivity;

public final class OrderTimeFactory implements Factory {
  private final OrderIntentReader component;

  private final Provider<OrderActivity> provider;

  public OrderTimeFactory(OrderIntentReader component, Provider<OrderActivity> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override public Long get() {
    // The primitive long is boxed to Long here, so there is no null case to check.
    return orderTime(component, provider.get());
  }

  public static OrderTimeFactory create(OrderIntentReader component,
                                        Provider<OrderActivity> provider) {
    return new OrderTimeFactory(component, provider);
  }

  public static long orderTime(OrderIntentReader component, OrderActivity activity) {
    return component.readOrderId(activity);
  }
}
