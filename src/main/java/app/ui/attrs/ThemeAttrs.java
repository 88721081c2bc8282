/*
 * Holds integer attribute id arrays and small index constants for reading styled attributes.
 */
package app.ui.attrs;

public abstract class ThemeAttrs
{
    public static final int INDEX_ZERO = 0;

    public static final int INDEX_ONE = 1;

    public static final int INDEX_TWO = 2;

    public static final int INDEX_FOUR = 4;

    public static final int INDEX_SIX = 6;

    /**
     * Values 0 to 2 repeat the INDEX_ values; each is a valid position in the three-element
     * layoutAttrIds.
     */
    public static final int INDEX_ALT_ZERO = 0;

    public static final int INDEX_ALT_ONE = 1;

    public static final int INDEX_ALT_TWO = 2;

    /**
     * Seven entries, so positions 0 through 6 are valid.
     */
    public static final int[] themeAttrIds = new int[]{
            16842927,
            16842948,
            2130903380,
            2130903585,
            2130903607,
            2130903692,
            2130904191
    };

    public static final int[] layoutAttrIds = new int[]{
            16842931,
            2130903678,
            2130903685
    };
}
