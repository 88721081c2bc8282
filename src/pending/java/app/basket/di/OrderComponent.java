package app.basket.di;

import n9.b_2;

/**
 * The builder type is nested so that it stays paired with this component.
 */
public interface OrderComponent extends b_2 {

    interface OrderComponentBuilder extends b_2.a_2 {
    }
}
