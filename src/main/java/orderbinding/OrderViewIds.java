package orderbinding;

import ru.ollis.R;

/**
 * View ids of the profile order screen.
 */
public final class OrderViewIds {
    public static final int bottomView = R.id.bottomView;
    public static final int dateLayout = R.id.dateLayout;
    public static final int dateView = R.id.dateView;
    public static final int divider = R.id.divider;
    public static final int guideline = R.id.guideline;
    public static final int ordersDivider = R.id.ordersDivider;
    public static final int ordersTitle = R.id.ordersTitle;
    public static final int priceView = R.id.priceView;
    public static final int scrollView = R.id.scrollView;
    public static final int searchLayout = R.id.searchLayout;
    public static final int statusView = R.id.statusView;
    public static final int titleView = R.id.titleView;

    private OrderViewIds() {
    }
}
