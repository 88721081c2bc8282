package app.res.ids3;

import ru.ollis.R;

/**
 * Menu of the profile screen.
 */
public final class MenuIds {
    public static final int menu = R.menu.profile_menu;

    private MenuIds() {
    }
}
