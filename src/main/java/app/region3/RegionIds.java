package app.region3;

/**
 * The type Ids.
 */
public abstract class RegionIds {
    /**
     * The constant icon.
     */
    public static final int first = R.drawable.choose_location_decor_icon;
}
