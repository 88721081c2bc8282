package al;

import ru.ollis.R;

/**
 * Layout ids of the home menu rows; each is also the row's view type.
 */
public final class MenuBindingIds {
    public static final int ADDRESS = R.layout.address_item;
    public static final int ADDRESSES = R.layout.address_menu_item;
    public static final int BANNER = R.layout.banner_menu_item;
    public static final int BANNER_ITEM = R.layout.banner_item;
    public static final int MENU = R.layout.menu_phone_item;
    public static final int NEW_ADDRESS_BUTTON = R.layout.new_address_button_item;

    private MenuBindingIds() {
    }
}
