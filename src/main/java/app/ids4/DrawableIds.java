/*
 * Holds one fixed drawable resource id constant.
 */
package app.ids4;

public abstract class DrawableIds {
    public static final int placeholderDrawable = 2131296968;
}
