package app.res2;

import ru.ollis.R;

/**
 * Layout ids of the promotion module.
 */
public final class ActionLayoutIds {
    public static final int actionContentItem = R.layout.action_content_item;
    public static final int actionDishItem = R.layout.action_dish_item;
    public static final int actionImageItem = R.layout.action_image_item;
    public static final int actionMenuButtonItem = R.layout.action_menu_button_item;
    public static final int actionTitleItem = R.layout.action_title_item;
    public static final int activityAction = R.layout.activity_action;
    public static final int pageActivityAction = R.layout.page_activity_action;
    public static final int page_activity_action = R.layout.page_activity_action;

    private ActionLayoutIds() {
    }
}
