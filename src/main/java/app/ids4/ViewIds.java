/*
 * Holds three fixed view id constants.
 */
package app.ids4;

public abstract class ViewIds {
    public static final int titleId = 2131034219;
    public static final int subtitleId = 2131034311;
    public static final int iconId = 2131034338;
}
