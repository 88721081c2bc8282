package feature.dishlist.resources;

import ru.ollis.R;

/**
 * Layout ids of the dish list module.
 */
public final class DishListLayoutIds {
    public static final int CATEGORY_MENU = R.layout.category_menu;
    public static final int activityDishList = R.layout.activity_dish_list;
    public static final int activity_dish_list = R.layout.activity_dish_list;
    public static final int category_menu = R.layout.category_menu;
    public static final int category_menu_item = R.layout.category_menu_item;
    public static final int category_transient_toolbar = R.layout.category_transient_toolbar;
    public static final int dishlist_toolbar_title = R.layout.dishlist_toolbar_title;
    public static final int itemCategory = R.layout.category_menu_item;

    private DishListLayoutIds() {
    }
}
