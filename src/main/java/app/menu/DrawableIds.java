package app.menu;

import ru.ollis.R;

/**
 * Background of the basket badge in the toolbar.
 */
public final class DrawableIds {
    public static final int BADGE = R.drawable.basket_badge;

    private DrawableIds() {
    }
}
