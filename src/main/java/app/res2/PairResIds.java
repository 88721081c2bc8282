/*
 * Holds two int constants, assigned in a static initializer, so callers read them at runtime
 * rather than inlining them.
 */
package app.res2;

public abstract class PairResIds {

    public static final int FIRST_ID;
    public static final int SECOND_ID;

    static {
        FIRST_ID = 2131165272;
        SECOND_ID = 2131165803;
    }
}
