/*
 * Two int bounds, 0 and 31, held as compile-time constants.
 */
package app.resource.styles;

public abstract class FieldLimits {
    public static final int minValue = 0;
    public static final int maxValue = 31;
}
