/*
 * Exposes one fixed int resource id, assigned once at class initialization.
 */
package app.resource.values2;

public abstract class ResourceIds {
    public static final int resource_id;

    static {
        resource_id = 2131493132;
    }
}
