package app.menu;

import ru.ollis.R;

/**
 * Layout ids of the shared (core) layouts: app bar, toolbars, error panels, the basket button and
 * the small dialogs.
 */
public final class ErrorLayoutIds {
    public static final int APPBAR = R.layout.appbar;
    public static final int ERROR_LAYOUT = R.layout.error_layout;
    public static final int LAYOUT_RES_ID = R.layout.error_layout;
    public static final int TOOLBAR_SHADOW = R.layout.toolbar_shadow;
    public static final int TRANSIENT_TOOLBAR = R.layout.transient_toolbar;
    public static final int appbar = R.layout.appbar;
    public static final int basketButtonLayout = R.layout.new_basket_button_layout;
    public static final int basketPaymentDialog = R.layout.basket_payment_dialog;
    public static final int buttonsPanel = R.layout.buttons_panel;
    public static final int buttons_panel = R.layout.buttons_panel;
    public static final int errorLayout = R.layout.error_layout;
    public static final int errorLayoutId = R.layout.error_layout;
    public static final int error_layout = R.layout.error_layout;
    public static final int flyingText = R.layout.flying_text;
    public static final int layout = R.layout.error_layout;
    public static final int messageDialog = R.layout.message_dialog;
    public static final int newBasketButtonLayout = R.layout.new_basket_button_layout;
    public static final int new_basket_button_layout = R.layout.new_basket_button_layout;
    public static final int profileErrorLayout = R.layout.profile_error_layout;
    public static final int toolbarShadow = R.layout.toolbar_shadow;
    public static final int toolbar_shadow = R.layout.toolbar_shadow;
    public static final int transientToolbar = R.layout.transient_toolbar;
    public static final int transient_toolbar = R.layout.transient_toolbar;
    public static final int twoButtonsPanel = R.layout.two_buttons_panel;
    public static final int two_buttons_panel = R.layout.two_buttons_panel;

    private ErrorLayoutIds() {
    }
}
