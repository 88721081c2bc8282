package restaurantviewres;

import ru.ollis.R;

/**
 * Layout of the restaurant view.
 */
public final class LayoutRes {
    public static final int restaurantView = R.layout.restaurant_view;

    private LayoutRes() {
    }
}
