package app.ids3;

/**
 * View resource ids.
 */
public abstract class ViewIds {

    /**
     * This fixed id stays valid only while the built resource table keeps the same value.
     */
    public static final int ROOT_VIEW_ID = 2131361805;
}
