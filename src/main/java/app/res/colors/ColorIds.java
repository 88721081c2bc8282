/*
 * Holds one fixed int, primaryColor, assigned once in the static initializer.
 */
package app.res.colors;

public abstract class ColorIds {
    public static final int primaryColor;

    static {
        primaryColor = 2131493116;
    }
}
