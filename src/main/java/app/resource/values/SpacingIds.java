/*
 * A single int identifier kept as a compile-time constant.
 */
package app.resource.values;

public abstract class SpacingIds {
    public static final int spacingId = 2131165803;
}
