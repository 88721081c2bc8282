/*
 * Holds one int constant, assigned in a static initializer, so callers read it at runtime instead
 * of inlining it.
 */
package app.res2;

public abstract class IntResIds {

    public static final int RES_ID;

    static {
        RES_ID = 2131034202;
    }
}
