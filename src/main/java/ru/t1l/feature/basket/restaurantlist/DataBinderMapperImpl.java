/*
 * Resolves data-binding lookups for the restaurant list module, which has one layout in two
 * variants. The default tag "layout/restaurants_layout_0" and the "layout-sw600dp" tag both map to
 * AppLayoutIds.second_layout_id. layoutCodes maps that id to code 1, and getDataBinder then uses
 * the view's own tag to choose between the two binding classes.
 */
package ru.t1l.feature.basket.restaurantlist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.resource.ids2.AppLayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds names for BR ids 0 to 5. convertBrIdToString returns null for any other id, because
   * SparseArray.get yields null for a missing key.
   */
  private static abstract class RestaurantListBrIds {

    // Binding variable names indexed by BR id
    final static SparseArray brNames;

    static {
      brNames = new SparseArray(6);
      brNames.put(0, "_all");
      brNames.put(1, "checkedListener");
      brNames.put(2, "model");
      brNames.put(3, "title");
      brNames.put(4, "titles");
      brNames.put(5, "viewmodel");
    }
  }

  private static abstract class RestaurantListLayoutIds {

    final static HashMap layoutIds;

    static {
      // Both keys share one value, so getLayoutId cannot tell the variants apart. The difference
      // survives only in the tag that getDataBinder reads from the view.
      layoutIds = new HashMap(2);
      layoutIds.put("layout-sw600dp/restaurants_layout_0", AppLayoutIds.second_layout_id);
      layoutIds.put("layout/restaurants_layout_0", AppLayoutIds.second_layout_id);
    }
  }

  // Maps layout resource ids to local binder indices
  private final static SparseIntArray layoutCodes;

  static {
    // Only one entry is put here, so every id except second_layout_id reads back as 0 and makes
    // both getDataBinder overloads return null.
    layoutCodes = new SparseIntArray(1);
    layoutCodes.put(AppLayoutIds.second_layout_id, 1);
  }
  /**
   * Builds a new list on each call holding three mappers: base adapters, common and core.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.t1l.common.DataBinderMapperImpl());
    result.add(new ru.t1l.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return (String) RestaurantListBrIds.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a root tagged "layout-sw600dp/restaurants_layout_0" passed with second_layout_id
      // gets code 1 and returns a RestaurantsLayoutSw600dpBinding. The plain tag returns a
      // RestaurantsLayoutBinding, and any other tag throws an IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if("layout-sw600dp/restaurants_layout_0".equals(tag)) {
            return new restaurantbinding.RestaurantsLayoutSw600dpBinding(bindingComponent, view);
          }
          if("layout/restaurants_layout_0".equals(tag)) {
            return new restaurantbinding.RestaurantsLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for restaurants_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read. An unknown tag also gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) RestaurantListLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * With second_layout_id, an untagged first view throws a RuntimeException and a tagged one still
   * yields null. Other ids and empty arrays yield null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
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
