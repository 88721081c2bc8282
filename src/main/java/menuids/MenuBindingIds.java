package menuids;

import ru.ollis.R;

/**
 * Layout ids of the home menu module.
 */
public final class MenuBindingIds {
    public static final int addressItem = R.layout.address_item;
    public static final int addressMenuItem = R.layout.address_menu_item;
    public static final int bannerItem = R.layout.banner_item;
    public static final int bannerMenuItem = R.layout.banner_menu_item;
    public static final int menuFragment = R.layout.menu_fragment;
    public static final int menuPhoneItem = R.layout.menu_phone_item;
    public static final int newAddressButtonItem = R.layout.new_address_button_item;

    private MenuBindingIds() {
    }
}
