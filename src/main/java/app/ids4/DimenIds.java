/*
 * Holds dimension resource ids: two fixed numbers and two taken from another R class.
 */
package app.ids4;

public abstract class DimenIds {
    public static final int marginSmall = 2131165272;
    public static final int marginLarge = 2131165478;
    public static final int smallTextSize = ru.ollis.R.dimen.small_text_size;
    public static final int textSize = ru.ollis.R.dimen.text_size;
}
