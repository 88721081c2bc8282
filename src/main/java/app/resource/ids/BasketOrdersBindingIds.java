package app.resource.ids;

import ru.ollis.R;

/**
 * Layout ids of the basket orders module.
 */
public final class BasketOrdersBindingIds {
    public static final int basketItemLayoutId = R.layout.basket_item_layout;
    public static final int basket_available_kit_count_layout = R.layout.basket_available_kit_count_layout;
    public static final int basket_available_kit_item_layout = R.layout.basket_available_kit_item_layout;
    public static final int basket_item_count_layout = R.layout.basket_item_count_layout;
    public static final int basket_item_layout = R.layout.basket_item_layout;
    public static final int basket_orders_fragment = R.layout.basket_orders_fragment;
    public static final int bindingId = R.layout.basket_orders_fragment;
    public static final int kitItem = R.layout.basket_available_kit_item_layout;
    public static final int orderItem = R.layout.basket_item_layout;

    private BasketOrdersBindingIds() {
    }
}
