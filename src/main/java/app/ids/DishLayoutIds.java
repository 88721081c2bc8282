package app.ids;

import ru.ollis.R;

/**
 * Layout ids of the dish module.
 */
public final class DishLayoutIds {
    public static final int activityDish = R.layout.activity_dish;
    public static final int activity_dish = R.layout.activity_dish;
    public static final int dishDelimiter = R.layout.dish_delimiter;
    public static final int dish_delimiter = R.layout.dish_delimiter;
    public static final int dishImageLayout = R.layout.dish_image_layout;
    public static final int dish_image_layout = R.layout.dish_image_layout;
    public static final int dishLayout = R.layout.dish_layout;
    public static final int dish_layout = R.layout.dish_layout;
    public static final int dishPageFragment = R.layout.dish_page_fragment;
    public static final int dish_page_fragment = R.layout.dish_page_fragment;
    public static final int dish_checkbox_layout = R.layout.dish_checkbox_layout;
    public static final int dish_root_layout = R.layout.dish_root_layout;
    public static final int ingredient_item = R.layout.ingredient_item;
    public static final int layout = R.layout.dish_root_layout;
    public static final int selectedToppingItem = R.layout.selected_topping_item;
    public static final int tablet_topping_pager = R.layout.tablet_topping_pager;
    public static final int tablet_toppings_layout = R.layout.tablet_toppings_layout;
    public static final int toolbar_shadow = R.layout.toolbar_shadow;
    public static final int topping_item = R.layout.topping_item;
    public static final int toppingsLayout = R.layout.toppings_layout;
    public static final int toppings_layout = R.layout.toppings_layout;
    public static final int BASIC = R.layout.dish_list_basic_item;
    public static final int ITEM = R.layout.dish_list_item;
    public static final int TEXT = R.layout.dish_list_text_item;

    private DishLayoutIds() {
    }
}
