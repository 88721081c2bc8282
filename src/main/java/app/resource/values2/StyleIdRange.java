/*
 * Exposes two int constants, 0 and 30, fixed at class initialization.
 */
package app.resource.values2;

public abstract class StyleIdRange {
    public static final int firstId;
    public static final int lastId;

    static {
        firstId = 0;
        lastId = 30;
    }
}
