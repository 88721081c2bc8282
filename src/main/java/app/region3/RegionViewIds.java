package app.region3;

/**
 * The type View ids.
 */
public abstract class RegionViewIds {
    /**
     * The constant iv_back.
     */
    public static final int first = R.id.iv_back;
    /**
     * The constant tv_locations.
     */
    public static final int second = R.id.tv_locations;
}
