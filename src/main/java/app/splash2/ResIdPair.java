/*
 * Holds two int constants, each set once in a static initializer block.
 */
package app.splash2;

public abstract class ResIdPair {
    public static final int firstLayoutId;
    public static final int secondLayoutId;

    static {
        firstLayoutId = 2131493165;
        secondLayoutId = 2131493166;
    }
}
