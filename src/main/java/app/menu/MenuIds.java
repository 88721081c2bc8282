package app.menu;

import ru.ollis.R;

/**
 * Ids of the toolbar menu items (phone, basket) and of the basket badge views.
 */
public final class MenuIds {
    public static final int BADGE_ICON = R.id.badge_icon;
    public static final int BADGE_TEXT = R.id.badge_text;
    public static final int BASKET = R.id.action_basket;
    public static final int BASKET_CLICK = R.id.basket_click;
    public static final int PHONE = R.id.action_phone;

    private MenuIds() {
    }
}
