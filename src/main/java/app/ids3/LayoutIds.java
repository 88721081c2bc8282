/*
 * Holds two layout resource ids, one for an item and one for a header.
 */
package app.ids3;

/**
 * Resource ids.
 */
public abstract class LayoutIds {

    public static final int ITEM_LAYOUT = 2131492974;

    public static final int HEADER_LAYOUT = 2131492979;
}
