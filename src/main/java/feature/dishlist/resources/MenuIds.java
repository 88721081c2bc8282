package feature.dishlist.resources;

import ru.ollis.R;

/**
 * View and menu item ids of the dish list screen.
 */
public final class MenuIds {
    public static final int BACK = R.id.home;
    public static final int backButton = R.id.backButton;
    public static final int basketView = R.id.basketView;
    public static final int fragmentContainer = R.id.frame_container;
    public static final int frame_container = R.id.frame_container;
    public static final int menuDishes = R.id.menuDishes;

    private MenuIds() {
    }
}
