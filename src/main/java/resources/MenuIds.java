package resources;

import ru.ollis.R;

/**
 * Menu of the dish screen.
 */
public final class MenuIds {
    public static final int dishMenu = R.menu.dish_menu;

    private MenuIds() {
    }
}
