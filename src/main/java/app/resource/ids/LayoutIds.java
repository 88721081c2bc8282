/*
 * A single int identifier held as a compile-time constant.
 */
package app.resource.ids;

public abstract class LayoutIds {
    public static final int layoutId = 2131558403;
}
