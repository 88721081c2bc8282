/*
 * Holds one int constant, set once in a static initializer block.
 */
package app.splash2;

public abstract class ResIdString {
    public static final int stringId;

    static {
        stringId = 2131886266;
    }
}
