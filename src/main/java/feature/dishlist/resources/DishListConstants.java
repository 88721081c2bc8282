/*
 * Compile-time int constants; ITEM_LIMIT evaluates to 31 and NONE to 0.
 */
package feature.dishlist.resources;

public abstract class DishListConstants {
    public final static int NONE = 0;

    public final static int ITEM_OFFSET = 13, ITEM_PADDING = 16, ITEM_LIMIT = 30 + 1;
}
