package app.ids4;

/**
 * Holds one fixed style resource id constant.
 */
public abstract class StyleIds {
    public static final int defaultStyle = 2131886551;
}
