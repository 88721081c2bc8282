/*
 * Holds two fixed ints, assigned in the static initializer when the class is first used.
 */
package app.res.ids3;

public abstract class LayoutIds {
    public static final int firstLayout;
    public static final int secondLayout;

    static {
        firstLayout = 2131493137;
        secondLayout = 2131493140;
    }
}
