package app.resources;

/**
 * The type View ids.
 */
public abstract class ViewIds {
    /**
     * The constant tv_close.
     */
    public static final int first = R.id.tv_close;
    /**
     * The constant tv_privacy_policy.
     */
    public static final int second = R.id.tv_privacy_policy;
    /**
     * The constant tv_user_agreement.
     */
    public static final int third = R.id.tv_user_agreement;
    /**
     * The constant tv_write_code.
     */
    public static final int fourth = R.id.tv_write_code;
    public static final int ORDERS_RECYCLER_VIEW = R.id.ordersRecyclerView;
}
