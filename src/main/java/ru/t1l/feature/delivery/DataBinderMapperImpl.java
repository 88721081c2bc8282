/*
 * Binds views for one layout, keyed by LayoutIds.HEADER_LAYOUT, to DeliveryFragmentBinding2 when
 * the root view's tag is "layout/delivery_fragment_0". It maps that tag back to the same layout id
 * through DeliveryLayoutIds. The layout id becomes local number 1 before the tag check, and
 * binding ids 0–5 resolve to names through DeliveryBrIds.
 */
package ru.t1l.feature.delivery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import deliverybinding.DeliveryFragmentBinding2;

import app.ids3.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DELIVERYFRAGMENT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // The same constant is the value for the tag in DeliveryLayoutIds, so a layout id from
    // getLayoutId, passed to getDataBinder, reaches the case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.HEADER_LAYOUT, LAYOUT_DELIVERYFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 here means the layout id is not in this table; the method then returns null without
    // needing a tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DELIVERYFRAGMENT: {
          // A tag such as "layout/delivery_fragment_1" reaches the IllegalArgumentException, whose
          // message includes the tag received.
          if ("layout/delivery_fragment_0".equals(tag)) {
            return new DeliveryFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every path returns null; only a known layout id with an untagged first view throws.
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
    Integer tmpVal = DeliveryLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns one of the six names below for ids 0–5, and null for any other id.
    String localizedName = DeliveryBrIds.brIdNames.get(localId);
    return localizedName;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list of three new mappers; unlike the two checkout mappers, it holds
    // no basket or cart mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.t1l.common.DataBinderMapperImpl());
    result.add(new ru.t1l.core.DataBinderMapperImpl());
    return result;
  }

  private abstract static class DeliveryBrIds {
    /**
     * The capacity of 6 matches the six names at ids 0–5.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(6);
    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "checkedListener");
      brIdNames.put(2, "model");
      brIdNames.put(3, "title");
      brIdNames.put(4, "titles");
      brIdNames.put(5, "viewmodel");
    }
  }

  private abstract static class DeliveryLayoutIds {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(1);
    static {
      layoutIdsByTag.put("layout/delivery_fragment_0", LayoutIds.HEADER_LAYOUT);
    }
  }
}
