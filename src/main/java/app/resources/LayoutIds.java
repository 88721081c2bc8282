package app.resources;

/**
 * The type Layout ids.
 */
public abstract class LayoutIds {
    /**
     * The constant auth_phone_activity.
     */
    public static final int first = R.layout.auth_phone_activity;
    /**
     * The constant auth_phone_fragment.
     */
    public static final int second = R.layout.auth_phone_fragment;
}
