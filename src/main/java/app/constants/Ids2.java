package app.constants;

import ru.ollis.R;

/**
 * View ids of the cart rows.
 */
public final class Ids2 {
    public static final int HINT_TEXT_ID = R.id.hintText;
    public static final int ICON_ID = R.id.icon;
    public static final int address_icon = R.id.address_icon;
    public static final int contact_hint = R.id.contact_hint;
    public static final int contact_subtitle = R.id.contact_subtitle;
    public static final int contact_title = R.id.contact_title;
    public static final int delete_card_icon = R.id.delete_card_icon;
    public static final int errorText = R.id.errorText;
    public static final int hintText = R.id.hintText;
    public static final int product_container = R.id.product_container;
    public static final int product_divider = R.id.product_divider;
    public static final int selection_icon = R.id.selection_icon;
    public static final int titleView = R.id.titleView;

    private Ids2() {
    }
}
