/*
 * Resolves data-binding lookups for the cart adapter module's 26 layouts and six binding variable
 * names. getLayoutId turns a root tag such as "layout/cart_sum_layout_0" into a CartBindingIds
 * resource id. layoutCodes turns that id into a code from 1 to 26, and getDataBinder switches on
 * the code, confirms the view's tag and constructs that layout's binding class. Both tables are
 * static, filled once on class load, and list the layouts in alphabetical order, so code n belongs
 * to the nth layout listed. Adding a layout takes a tag key, an id-to-code entry and a case, and
 * all three must agree.
 */
package ru.t1l.feature.cart.presentation.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.constants.CartBindingIds;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Index 0 is "_all" and 1 to 5 are the variable names in alphabetical order. Ids of 6 and above
   * convert to null.
   */
  private static abstract class CartBrIds {

    // Binding variable names indexed by BR id
    final static SparseArray brNames;

    static {
      brNames = new SparseArray(6);
      brNames.put(0, "_all");
      brNames.put(1, "checkedListener");
      brNames.put(2, "item");
      brNames.put(3, "model");
      brNames.put(4, "title");
      brNames.put(5, "titles");
    }
  }

  private static abstract class CartLayoutIds {

    final static HashMap layoutIds;

    static {
      // Holds 26 keys, one per layout, each exactly the tag string that getDataBinder later
      // compares against. The constructor argument is only an initial capacity, not a limit.
      layoutIds = new HashMap(26);
      layoutIds.put("layout/cart_addon_title_layout_0", CartBindingIds.cart_addon_title_layout);
      layoutIds.put("layout/cart_address_detail_layout_0", CartBindingIds.cart_address_detail_layout);
      layoutIds.put("layout/cart_address_layout_0", CartBindingIds.cart_address_layout);
      layoutIds.put("layout/cart_checkout_layout_0", CartBindingIds.cart_checkout_layout);
      layoutIds.put("layout/cart_delete_card_layout_0", CartBindingIds.cart_delete_card_layout);
      layoutIds.put("layout/cart_delivery_layout_0", CartBindingIds.cart_delivery_layout);
      layoutIds.put("layout/cart_discounts_layout_0", CartBindingIds.cart_discounts_layout);
      layoutIds.put("layout/cart_edit_text_0", CartBindingIds.cart_edit_text);
      layoutIds.put("layout/cart_gift_layout_0", CartBindingIds.cart_gift_layout);
      layoutIds.put("layout/cart_new_address_layout_0", CartBindingIds.cart_new_address_layout);
      layoutIds.put("layout/cart_order_button_layout_0", CartBindingIds.cart_order_button_layout);
      layoutIds.put("layout/cart_order_detail_layout_0", CartBindingIds.cart_order_detail_layout);
      layoutIds.put("layout/cart_payment_card_layout_0", CartBindingIds.cart_payment_card_layout);
      layoutIds.put("layout/cart_payment_layout_0", CartBindingIds.cart_payment_layout);
      layoutIds.put("layout/cart_product_addon_layout_0", CartBindingIds.cart_product_addon_layout);
      layoutIds.put("layout/cart_product_layout_0", CartBindingIds.cart_product_layout);
      layoutIds.put("layout/cart_product_stop_title_0", CartBindingIds.cart_product_stop_title);
      layoutIds.put("layout/cart_profile_layout_0", CartBindingIds.cart_profile_layout);
      layoutIds.put("layout/cart_promo_code_layout_0", CartBindingIds.cart_promo_code_layout);
      layoutIds.put("layout/cart_restaurant_layout_0", CartBindingIds.cart_restaurant_layout);
      layoutIds.put("layout/cart_sum_layout_0", CartBindingIds.cart_sum_layout);
      layoutIds.put("layout/cart_title_correct_layout_0", CartBindingIds.cart_title_correct_layout);
      layoutIds.put("layout/cart_title_layout_0", CartBindingIds.cart_title_layout);
      layoutIds.put("layout/cart_warning_layout_0", CartBindingIds.cart_warning_layout);
      layoutIds.put("layout/count_layout_0", CartBindingIds.count_layout);
      layoutIds.put("layout/two_buttons_layout_0", CartBindingIds.two_buttons_layout);
    }
  }

  // Maps layout resource ids to local binder indices
  private final static SparseIntArray layoutCodes;

  static {
    // Example: cart_payment_layout maps to 14, so case 14 builds a CartPaymentLayoutBinding.
    // count_layout and two_buttons_layout lack the cart_ prefix, so alphabetical order puts them
    // last with codes 25 and 26.
    layoutCodes = new SparseIntArray(26);
    layoutCodes.put(CartBindingIds.cart_addon_title_layout, 1);
    layoutCodes.put(CartBindingIds.cart_address_detail_layout, 2);
    layoutCodes.put(CartBindingIds.cart_address_layout, 3);
    layoutCodes.put(CartBindingIds.cart_checkout_layout, 4);
    layoutCodes.put(CartBindingIds.cart_delete_card_layout, 5);
    layoutCodes.put(CartBindingIds.cart_delivery_layout, 6);
    layoutCodes.put(CartBindingIds.cart_discounts_layout, 7);
    layoutCodes.put(CartBindingIds.cart_edit_text, 8);
    layoutCodes.put(CartBindingIds.cart_gift_layout, 9);
    layoutCodes.put(CartBindingIds.cart_new_address_layout, 10);
    layoutCodes.put(CartBindingIds.cart_order_button_layout, 11);
    layoutCodes.put(CartBindingIds.cart_order_detail_layout, 12);
    layoutCodes.put(CartBindingIds.cart_payment_card_layout, 13);
    layoutCodes.put(CartBindingIds.cart_payment_layout, 14);
    layoutCodes.put(CartBindingIds.cart_product_addon_layout, 15);
    layoutCodes.put(CartBindingIds.cart_product_layout, 16);
    layoutCodes.put(CartBindingIds.cart_product_stop_title, 17);
    layoutCodes.put(CartBindingIds.cart_profile_layout, 18);
    layoutCodes.put(CartBindingIds.cart_promo_code_layout, 19);
    layoutCodes.put(CartBindingIds.cart_restaurant_layout, 20);
    layoutCodes.put(CartBindingIds.cart_sum_layout, 21);
    layoutCodes.put(CartBindingIds.cart_title_correct_layout, 22);
    layoutCodes.put(CartBindingIds.cart_title_layout, 23);
    layoutCodes.put(CartBindingIds.cart_warning_layout, 24);
    layoutCodes.put(CartBindingIds.count_layout, 25);
    layoutCodes.put(CartBindingIds.two_buttons_layout, 26);
  }
  /**
   * Only two dependencies here, the base adapters mapper and the core mapper, returned in a new
   * list on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.t1l.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Lookup is by key, so a gap or a duplicate key in brNames would change which ids return null
    // or which name wins. A later put with the same key replaces the earlier one.
    return (String) CartBrIds.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id absent from layoutCodes gives 0, so no tag check happens and the method falls
    // through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before the switch, so an untagged root of any of the 26 layouts fails
        // with a RuntimeException, never with the IllegalArgumentException of the cases.
        throw new RuntimeException("view must have a tag");
      }
      // Each case tests one tag and ends in either a return or a throw, so no case falls through
      // into the next one. Every call builds a new binding around the given view and component.
      switch(localizedLayoutId) {
        case  1: {
          // Example: code 1 with tag "layout/cart_addon_title_layout_0" returns a
          // SingleTextBinding. A view tagged "layout/cart_title_layout_0" passed with the
          // cart_addon_title_layout id throws here, even though that tag is valid for code 23.
          if("layout/cart_addon_title_layout_0".equals(tag)) {
            return new app.binding.SingleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_addon_title_layout is invalid. Received: " + tag);
        }
        case  2: {
          // Code 2 is cart_address_detail_layout and code 3 is cart_address_layout. Swapping their
          // entries in layoutCodes would send each id to the other layout's tag check and make
          // both throw.
          if("layout/cart_address_detail_layout_0".equals(tag)) {
            return new app.binding.FormFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_address_detail_layout is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/cart_address_layout_0".equals(tag)) {
            return new app.binding.VisibilityTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_address_layout is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/cart_checkout_layout_0".equals(tag)) {
            return new app.binding.ClickableRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_checkout_layout is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/cart_delete_card_layout_0".equals(tag)) {
            return new app.binding.IconClickBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_delete_card_layout is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/cart_delivery_layout_0".equals(tag)) {
            return new app.binding.CardButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_delivery_layout is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/cart_discounts_layout_0".equals(tag)) {
            return new app.binding.TitleSubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_discounts_layout is invalid. Received: " + tag);
        }
        case  8: {
          // cart_edit_text has no _layout suffix, so its tag is "layout/cart_edit_text_0". A tag
          // built by appending "_layout" would not match.
          if("layout/cart_edit_text_0".equals(tag)) {
            return new app.binding.FormEditTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_edit_text is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/cart_gift_layout_0".equals(tag)) {
            return new app.binding.TitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_gift_layout is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/cart_new_address_layout_0".equals(tag)) {
            return new app.binding.FrameClickBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_new_address_layout is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/cart_order_button_layout_0".equals(tag)) {
            return new app.binding.SettingsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_order_button_layout is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/cart_order_detail_layout_0".equals(tag)) {
            return new app.binding.SettingsFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_order_detail_layout is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/cart_payment_card_layout_0".equals(tag)) {
            return new app.binding.CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_payment_card_layout is invalid. Received: " + tag);
        }
        case  14: {
          // Code 14 is cart_payment_layout; code 13, cart_payment_card_layout, comes before it
          // because "card" sorts ahead of "layout".
          if("layout/cart_payment_layout_0".equals(tag)) {
            return new app.binding.CartPaymentLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_payment_layout is invalid. Received: " + tag);
        }
        case  15: {
          // Codes 15 to 17 are the three cart_product_ layouts: addon, layout and stop_title.
          if("layout/cart_product_addon_layout_0".equals(tag)) {
            return new app.binding.CountSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_product_addon_layout is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/cart_product_layout_0".equals(tag)) {
            return new app.binding.CountDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_product_layout is invalid. Received: " + tag);
        }
        case  17: {
          // Code 17 builds SingleTextBinding2, a separate class from the SingleTextBinding of code
          // 1, so the two layouts are not interchangeable even if their views look alike.
          if("layout/cart_product_stop_title_0".equals(tag)) {
            return new app.binding.SingleTextBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_product_stop_title is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/cart_profile_layout_0".equals(tag)) {
            return new app.binding.EditCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_profile_layout is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/cart_promo_code_layout_0".equals(tag)) {
            return new app.binding.TwoFieldCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_promo_code_layout is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/cart_restaurant_layout_0".equals(tag)) {
            return new app.binding.ClickableCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_restaurant_layout is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/cart_sum_layout_0".equals(tag)) {
            return new app.binding.EditTextWithCounterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_sum_layout is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/cart_title_correct_layout_0".equals(tag)) {
            return new app.binding.DetailItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_title_correct_layout is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/cart_title_layout_0".equals(tag)) {
            return new app.binding.FrameTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_title_layout is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/cart_warning_layout_0".equals(tag)) {
            return new app.binding.EmptyStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_warning_layout is invalid. Received: " + tag);
        }
        case  25: {
          // Code 25 is count_layout, whose tag is "layout/count_layout_0" without the cart_
          // prefix.
          if("layout/count_layout_0".equals(tag)) {
            return new app.binding.CounterItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for count_layout is invalid. Received: " + tag);
        }
        case  26: {
          // Code 26 is the last case and must stay equal to the final layoutCodes entry. A layout
          // given code 27 without a case here would skip the switch and return null even after a
          // successful tag check.
          if("layout/two_buttons_layout_0".equals(tag)) {
            return new app.binding.CounterRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for two_buttons_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids without a code. Every coded id either returns a binding or throws
    // inside the switch.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read. An unknown tag also gives 0, the same value
    // SparseIntArray.get yields for an unmapped id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) CartLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null. For a known id, only views[0] is checked for a tag, and
    // the result is null for all 26 layouts because none is bound from a view array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
