/*
 * A single int identifier kept as a compile-time constant.
 */
package app.resource.styles;

public abstract class ScreenIds {
    public static final int screenId = 2131492908;
}
