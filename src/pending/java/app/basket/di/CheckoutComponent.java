package app.basket.di;

import n9.b_2;

/**
 * The builder type is nested so that it stays paired with this component.
 */
public interface CheckoutComponent extends b_2 {

    interface CheckoutComponentBuilder extends b_2.a_2 {
    }
}
