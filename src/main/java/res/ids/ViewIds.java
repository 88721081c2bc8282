package res.ids;

import ru.ollis.R;

/**
 * View ids of the info layouts.
 */
public final class ViewIds {
    public static final int app_bar = R.id.app_bar;
    public static final int card_divider = R.id.card_divider;
    public static final int card_icon = R.id.card_icon;
    public static final int list_empty_state = R.id.list_empty_state;
    public static final int list_footer = R.id.list_footer;
    public static final int list_scroll = R.id.list_scroll;
    public static final int list_subtitle = R.id.list_subtitle;
    public static final int phone_icon = R.id.phone_icon;
    public static final int phone_text = R.id.phone_text;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_container = R.id.toolbar_container;

    private ViewIds() {
    }
}
