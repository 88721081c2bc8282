/*
 * Holds a single fixed int color id constant, accentColor.
 */
package resource.ids2;

public abstract class ColorIds {

    public static final int accentColor = 2131165401;
}
