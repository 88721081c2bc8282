package orderbinding;

import ru.ollis.R;

/**
 * Layout id of an order row.
 */
public final class OrderLayoutIds {
    public static final int orderItemLayout = R.layout.order_item_layout;

    private OrderLayoutIds() {
    }
}
