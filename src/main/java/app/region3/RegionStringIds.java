package app.region3;

/**
 * The type String ids.
 */
public abstract class RegionStringIds {
    /**
     * The constant starting_search.
     */
    public static final int first = R.string.starting_search;
    /**
     * The constant no_matches_for_your_request.
     */
    public static final int second = R.string.no_matches_for_your_request;
}
