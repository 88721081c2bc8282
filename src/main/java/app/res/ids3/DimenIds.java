/*
 * Holds one fixed int, itemDimen, set once when the class initializes.
 */
package app.res.ids3;

public abstract class DimenIds {
    public static final int itemDimen;

    static {
        itemDimen = 2131165803;
    }
}
