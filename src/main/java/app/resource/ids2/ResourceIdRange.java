/*
 * Exposes two int constants, 0 and 31, fixed at class initialization.
 */
package app.resource.ids2;

public abstract class ResourceIdRange {
    public static final int firstId;
    public static final int lastId;

    static {
        firstId = 0;
        lastId = 31;
    }
}
