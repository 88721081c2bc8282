package app.constants;

import ru.ollis.R;

/**
 * Layout ids of the cart rows. Each view type of the cart adapter is the layout id of its row.
 */
public final class CartBindingIds {
    public static final int cart_addon_title_layout = R.layout.cart_addon_title_layout;
    public static final int cart_address_detail_layout = R.layout.cart_address_detail_layout;
    public static final int cart_address_layout = R.layout.cart_address_layout;
    public static final int cart_checkout_layout = R.layout.cart_checkout_layout;
    public static final int cart_delete_card_layout = R.layout.cart_delete_card_layout;
    public static final int cart_delivery_layout = R.layout.cart_delivery_layout;
    public static final int cart_discounts_layout = R.layout.cart_discounts_layout;
    public static final int cart_edit_text = R.layout.cart_edit_text;
    public static final int cart_gift_layout = R.layout.cart_gift_layout;
    public static final int cart_new_address_layout = R.layout.cart_new_address_layout;
    public static final int cart_order_button_layout = R.layout.cart_order_button_layout;
    public static final int cart_order_detail_layout = R.layout.cart_order_detail_layout;
    public static final int cart_payment_card_layout = R.layout.cart_payment_card_layout;
    public static final int cart_payment_layout = R.layout.cart_payment_layout;
    public static final int cart_product_addon_layout = R.layout.cart_product_addon_layout;
    public static final int cart_product_layout = R.layout.cart_product_layout;
    public static final int cart_product_stop_title = R.layout.cart_product_stop_title;
    public static final int cart_profile_layout = R.layout.cart_profile_layout;
    public static final int cart_promo_code_layout = R.layout.cart_promo_code_layout;
    public static final int cart_restaurant_layout = R.layout.cart_restaurant_layout;
    public static final int cart_sum_layout = R.layout.cart_sum_layout;
    public static final int cart_title_correct_layout = R.layout.cart_title_correct_layout;
    public static final int cart_title_layout = R.layout.cart_title_layout;
    public static final int cart_warning_layout = R.layout.cart_warning_layout;
    public static final int count_layout = R.layout.count_layout;
    public static final int two_buttons_layout = R.layout.two_buttons_layout;
    public static final int countLayout = R.layout.count_layout;
    public static final int twoButtonsLayout = R.layout.two_buttons_layout;
    public static final int TWO_BUTTONS_LAYOUT = R.layout.two_buttons_layout;
    public static final int PRODUCT = R.layout.cart_product_layout;
    public static final int TEXT = R.layout.cart_title_layout;
    public static final int TEXT_WITH_CORRECTION = R.layout.cart_title_correct_layout;
    public static final int PRODUCT_ADDON = R.layout.cart_product_addon_layout;
    public static final int CONTACT_FORM = R.layout.cart_profile_layout;
    public static final int ADDRESS = R.layout.cart_address_layout;
    public static final int NEW_ADDRESS = R.layout.cart_new_address_layout;
    public static final int DELIVERY_FORM = R.layout.cart_address_detail_layout;
    public static final int PAYMENT_TYPE = R.layout.cart_payment_layout;
    public static final int DELETE_CARD = R.layout.cart_delete_card_layout;
    public static final int PAYMENT_CARD = R.layout.cart_payment_card_layout;
    public static final int CHECKOUT_SUMMARY = R.layout.cart_order_detail_layout;
    public static final int RESTAURANT = R.layout.cart_restaurant_layout;
    public static final int ORDER_BUTTON = R.layout.cart_order_button_layout;
    public static final int GIFT = R.layout.cart_gift_layout;
    public static final int PROMO = R.layout.cart_promo_code_layout;
    public static final int DELIVERY = R.layout.cart_delivery_layout;
    public static final int SPACER = R.layout.cart_spacer_layout;
    public static final int COMMENT = R.layout.cart_sum_layout;
    public static final int SELECTION_BUTTON = R.layout.cart_checkout_layout;
    public static final int WARNING = R.layout.cart_warning_layout;
    public static final int TEXT_INPUT = R.layout.cart_edit_text;
    public static final int ARTICLE = R.layout.cart_addon_title_layout;
    public static final int SINGLE_TEXT = R.layout.cart_discounts_layout;

    private CartBindingIds() {
    }
}
