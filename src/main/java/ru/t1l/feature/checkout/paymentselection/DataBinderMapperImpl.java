/*
 * Binds views for one layout, keyed by ResourceIds.resource_id, to
 * PaymentSelectionFragmentBinding2 when the root view's tag equals
 * "layout/payment_selection_fragment_0". It also answers tag-to-layout-id queries from
 * PaymentSelectionLayoutIds and binding-id-to-name queries from PaymentSelectionBrIds. A layout id
 * goes through two steps: lookup to local number 1, then a tag check inside the switch. All tables
 * are static and filled when their classes load.
 */
package ru.t1l.feature.checkout.paymentselection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import paymentbinding.PaymentSelectionFragmentBinding2;

import app.resource.values2.ResourceIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must stay non-zero, because the lookup's 0 result for missing keys is what sends other layout
   * ids to return null.
   */
  private static final int LAYOUT_PAYMENTSELECTIONFRAGMENT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Keyed by ResourceIds.resource_id. getLayoutId returns that same value for this layout's tag,
    // so the two tables must stay in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.resource_id, LAYOUT_PAYMENTSELECTIONFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId equal to ResourceIds.resource_id this gives 1; for anything else it gives 0,
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged view throws RuntimeException here, while a wrong tag
      // throws IllegalArgumentException in the case below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAYMENTSELECTIONFRAGMENT: {
          if ("layout/payment_selection_fragment_0".equals(tag)) {
            return new PaymentSelectionFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_selection_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before the lookup, so views[0] is read only when at least one
    // view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null was handled above, so get only sees real strings; a missing tag maps to 0.
    Integer tmpVal = PaymentSelectionLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0–6 have names; any other id gives null.
    String localizedName = PaymentSelectionBrIds.brIdNames.get(localId);
    return localizedName;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list of five new mappers, added in a fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.t1l.common.DataBinderMapperImpl());
    result.add(new ru.t1l.core.DataBinderMapperImpl());
    result.add(new ru.t1l.feature.basket.data.DataBinderMapperImpl());
    result.add(new ru.t1l.feature.cart.presentation.adapter.DataBinderMapperImpl());
    return result;
  }

  private abstract static class PaymentSelectionBrIds {
    static final SparseArray<String> brIdNames = new SparseArray<String>(7);
    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "checkedListener");
      brIdNames.put(2, "item");
      brIdNames.put(3, "model");
      brIdNames.put(4, "title");
      brIdNames.put(5, "titles");
      brIdNames.put(6, "viewModel");
    }
  }

  private abstract static class PaymentSelectionLayoutIds {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(1);
    static {
      layoutIdsByTag.put("layout/payment_selection_fragment_0", ResourceIds.resource_id);
    }
  }
}
