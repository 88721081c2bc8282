/*
 * The same 0 and 31 bounds as FieldLimits, declared separately.
 */
package app.resource.values;

public abstract class InputLimits {
    public static final int minValue = 0;
    public static final int maxValue = 31;
}
