/*
 * Holds one int constant, resourceId, assigned once in a static initializer.
 */
package app.activityresult;

public abstract class FragmentResourceIds {
    public static final int resourceId;

    static {
        resourceId = 2131492921;
    }
}
