package checkoutres;

import ru.ollis.R;

/**
 * Layout id of the checkout screen.
 */
public final class LayoutIds {
    public static final int layoutMain = R.layout.basket_layout;

    private LayoutIds() {
    }
}
