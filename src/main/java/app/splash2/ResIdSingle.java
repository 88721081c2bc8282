/*
 * Holds one int constant, set once in a static initializer block.
 */
package app.splash2;

public abstract class ResIdSingle {

    public static final int layoutId;

    static {
        layoutId = 2131034214;
    }
}
