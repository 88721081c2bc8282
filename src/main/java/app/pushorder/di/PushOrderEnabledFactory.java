/*
 * Supplies a Boolean by calling isEnabled on the stored OrderIntentReader each time get() runs.
 * The result is boxed from a primitive, so it is never null, and the static isEnabled exposes the
 * same call directly.
 */
package app.pushorder.di;

import dagger.internal.Factory;

public final class PushOrderEnabledFactory implements Factory {
  private final OrderIntentReader component;

  public PushOrderEnabledFactory(OrderIntentReader component) {
    this.component = component;
  }

  @Override public Boolean get() {
    return isEnabled(component);
  }

  public static PushOrderEnabledFactory create(OrderIntentReader component) {
    return new PushOrderEnabledFactory(component);
  }

  public static boolean isEnabled(OrderIntentReader component) {
    return component.isEnabled();
  }
}
