package restaurantviewres;

import ru.ollis.R;

/**
 * Background of the restaurant view.
 */
public final class DrawableRes {
    public static final int background = R.drawable.restaurant_view_background;

    private DrawableRes() {
    }
}
