package app.region3;

/**
 * The type Layout ids.
 */
public abstract class RegionLayoutIds {
    /**
     * The constant choose_city_locations_activity.
     */
    public static final int first = R.layout.choose_city_locations_activity;
    /**
     * The constant choose_city_locations_fragment.
     */
    public static final int second = R.layout.choose_city_locations_fragment;
    /**
     * The constant choose_city_locations_item.
     */
    public static final int third = R.layout.choose_city_locations_item;
}
