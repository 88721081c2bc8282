package layouts;

import ru.ollis.R;

/**
 * Row types of the search results; each is the layout id of its row.
 */
public final class SearchAdapterIds {
    public static final int COUNTER = R.layout.search_counter_item;
    public static final int DISH = R.layout.search_dish_item;
    public static final int IMAGE_TEXT = R.layout.search_image_item;
    public static final int MOVEMENT = R.layout.search_html_item;
    public static final int RECYCLER_TEXT = R.layout.search_recycler_item;

    private SearchAdapterIds() {
    }
}
