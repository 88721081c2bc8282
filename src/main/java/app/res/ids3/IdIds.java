package app.res.ids3;

import ru.ollis.R;

/**
 * View and menu item ids of the profile screen. The fragment container is the profile
 * activity's frame layout.
 */
public final class IdIds {
    public static final int container = R.id.frameLayout;
    public static final int logout = R.id.logout;

    private IdIds() {
    }
}
