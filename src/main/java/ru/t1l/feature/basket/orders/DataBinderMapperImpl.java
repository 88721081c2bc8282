/*
 * Resolves data-binding lookups for the basket orders module's five layouts and ten binding
 * variable names. getLayoutId turns a root tag string into a resource id. layoutCodes turns that
 * id into a local code from 1 to 5. getDataBinder switches on the code and re-checks the view's
 * tag before it constructs the matching binding class. Both lookup tables are static and filled
 * once when their class loads, so the tag strings, resource ids and switch cases must stay in step
 * with each other.
 */
package ru.t1l.feature.basket.orders;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource.ids.BasketOrdersBindingIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keeping this table in a nested class means it is built only when convertBrIdToString first
   * reads it, not when the outer class loads.
   */
  private static abstract class OrdersBrIds {

    // Binding variable names indexed by BR id
    final static SparseArray brNames;

    static {
      // Index 0 is the "_all" entry and indices 1 to 9 are the variable names in alphabetical
      // order.
      brNames = new SparseArray(10);
      brNames.put(0, "_all");
      brNames.put(1, "checkedListener");
      brNames.put(2, "count");
      brNames.put(3, "kit");
      brNames.put(4, "listener");
      brNames.put(5, "model");
      brNames.put(6, "order");
      brNames.put(7, "title");
      brNames.put(8, "titles");
      brNames.put(9, "viewmodel");
    }
  }

  private static abstract class OrdersLayoutIds {

    /**
     * Each key is the exact tag a layout's root carries, "layout/<name>_0", and each value is that
     * layout's resource id from BasketOrdersBindingIds.
     */
    final static HashMap layoutIds;

    static {
      layoutIds = new HashMap(5);
      layoutIds.put("layout/basket_available_kit_count_layout_0", BasketOrdersBindingIds.basket_available_kit_count_layout);
      layoutIds.put("layout/basket_available_kit_item_layout_0", BasketOrdersBindingIds.basket_available_kit_item_layout);
      layoutIds.put("layout/basket_item_count_layout_0", BasketOrdersBindingIds.basket_item_count_layout);
      layoutIds.put("layout/basket_item_layout_0", BasketOrdersBindingIds.basket_item_layout);
      layoutIds.put("layout/basket_orders_fragment_0", BasketOrdersBindingIds.basket_orders_fragment);
    }
  }

  // Maps layout resource ids to local binder indices
  private final static SparseIntArray layoutCodes;

  static {
    // Codes 1 to 5 are the case labels in getDataBinder. An id that is not put here reads back as
    // 0 from SparseIntArray.get, which the > 0 tests treat as a layout this mapper does not
    // handle.
    layoutCodes = new SparseIntArray(5);
    layoutCodes.put(BasketOrdersBindingIds.basket_available_kit_count_layout, 1);
    layoutCodes.put(BasketOrdersBindingIds.basket_available_kit_item_layout, 2);
    layoutCodes.put(BasketOrdersBindingIds.basket_item_count_layout, 3);
    layoutCodes.put(BasketOrdersBindingIds.basket_item_layout, 4);
    layoutCodes.put(BasketOrdersBindingIds.basket_orders_fragment, 5);
  }
  /**
   * Builds a new list on every call: the base adapters mapper followed by the common, core, basket
   * data and warning module mappers, in that order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.t1l.common.DataBinderMapperImpl());
    result.add(new ru.t1l.core.DataBinderMapperImpl());
    result.add(new ru.t1l.feature.basket.data.DataBinderMapperImpl());
    result.add(new ru.t1l.feature.warning.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 9 gives null.
    return (String) OrdersBrIds.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: basket_item_layout gives code 4, so case 4 runs and builds a
    // BasketSummaryBindingImpl. An id from another module gives 0 and skips straight to return
    // null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, an untagged root fails here with a RuntimeException rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. A known id whose view carries any other tag throws an
          // IllegalArgumentException that names the layout and the tag it received.
          if("layout/basket_available_kit_count_layout_0".equals(tag)) {
            return new app.basket.databinding.ButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basket_available_kit_count_layout is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/basket_available_kit_item_layout_0".equals(tag)) {
            return new app.basket.databinding.BasketItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basket_available_kit_item_layout is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/basket_item_count_layout_0".equals(tag)) {
            return new app.basket.databinding.CountLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basket_item_count_layout is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/basket_item_layout_0".equals(tag)) {
            return new app.basket.databinding.BasketSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basket_item_layout is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/basket_orders_fragment_0".equals(tag)) {
            return new app.basket.databinding.OrdersFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basket_orders_fragment is invalid. Received: " + tag);
        }
      }
    }
    // null here means only that this mapper has no binding for the id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the table and a null tag both give 0. Otherwise the stored Integer is
    // unboxed.
    Integer tmpVal = (Integer) OrdersLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null at once. Otherwise views[0] is only checked for a tag, and
    // the method then returns null for every id, since no layout here is bound from a view array.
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
