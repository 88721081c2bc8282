package res;

import ru.ollis.R;

/**
 * Dimensions of the category menu items.
 */
public final class DimenIds {
    public static final int ITEM_SPACING = R.dimen.category_item_spacing;
    public static final int ITEM_WIDTH = R.dimen.category_item_width;

    private DimenIds() {
    }
}
