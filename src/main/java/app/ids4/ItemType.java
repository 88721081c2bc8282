package app.ids4;

import ru.ollis.R;

/**
 * Category page row types. Each is the layout id of its row, which is also the row's view type.
 */
public final class ItemType {
    public static final int CONTENT = R.layout.page_content_item;
    public static final int DISH = R.layout.page_category_dish_list_item_layout;
    public static final int DISH_HEADER = R.layout.page_category_header_layout;
    public static final int HEADER = R.layout.page_title_item;
    public static final int IMAGE = R.layout.page_image_item;
    public static final int PAGE_LAYOUT = R.layout.page_fragment;
    public static final int SECTION = R.layout.page_category_header_layout;
    public static final int TITLE = R.layout.page_title_item;
    public static final int layout = R.layout.page_toggle_item;

    private ItemType() {
    }
}
