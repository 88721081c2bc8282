package res;

import ru.ollis.R;

/**
 * Dimensions of the category page.
 */
public final class Dimens {
    public static final int HEADER_HEIGHT = R.dimen.page_header_height;
    public static final int ITEM_SPACING = R.dimen.page_item_spacing;
    public static final int ROW_SPACING = R.dimen.page_row_spacing;
    public static final int TOP_SPACING = R.dimen.page_top_spacing;

    private Dimens() {
    }
}
