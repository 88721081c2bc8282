package restaurantviewres;

import ru.ollis.R;

/**
 * View ids of the restaurant view.
 */
public final class IdRes {
    public static final int bottomLine = R.id.bottomLine;
    public static final int name = R.id.name;
    public static final int time = R.id.time;

    private IdRes() {
    }
}
