/*
 * Holds two fixed int text id constants, one for a title and one for a subtitle.
 */
package resource.ids2;

public abstract class TextIds {

    public static final int titleText = 2131099793;
    public static final int subtitleText = 2131100218;
}
