/*
 * Start and end values, 0 and 31, of an item range.
 */
package app.ids3;

public abstract class ItemRangeConstants {

    public static final int ITEM_START = 0;

    public static final int ITEM_END = 31;
}
