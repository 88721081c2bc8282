/*
 * Two int identifiers kept as compile-time constants for callers.
 */
package app.resource.values;

public abstract class ButtonIds {
    public static final int firstButtonId = 2131493130;
    public static final int secondButtonId = 2131493131;
}
