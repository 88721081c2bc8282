package app.constants;

import ru.ollis.R;

/**
 * Strings of the cart rows.
 */
public final class StringIds {
    public static final int price_format = R.string.price_format;
    public static final int PERCENT_FORMAT = R.string.percent_format;
    public static final int APPLIED_TEXT = R.string.promo_code_applied;
    public static final int DISABLED_TEXT = R.string.promo_code_disabled;
    public static final int ENABLED_TEXT = R.string.promo_code_enabled;
    public static final int defaultTitle = R.string.order_button_title;
    public static final int loadingTitle = R.string.order_button_loading;

    private StringIds() {
    }
}
