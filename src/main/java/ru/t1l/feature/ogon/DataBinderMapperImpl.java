/*
 * Ties the ogon_fragment layout to the AppBarLayoutBinding class and maps bindable ids to their
 * names for Android data binding. getDataBinder maps the layout id to index 1 through
 * layoutIndexes, requires the root view's tag to be the layout's exact tag string, and then builds
 * the binding. getLayoutId reverses this through OgonLayoutIds, and convertBrIdToString reads
 * OgonBrIds. Any other layout id yields null or 0, leaving it to the four mappers from
 * collectDependencies, which here include the login feature's mapper.
 */
package ru.t1l.feature.ogon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.layout.AppBarLayoutBinding;

import ogonids.OgonBindingIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds one entry, so only OgonBindingIds.ogonFragment reads as 1. Every other key reads as the
   * default 0, meaning not handled here.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(1);

  static {
    layoutIndexes.put(OgonBindingIds.ogonFragment, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call with the base adapters, common and core mappers, plus
    // ru.t1l.feature.login's mapper, so that mapper's layouts and ids are reachable from this
    // module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.t1l.common.DataBinderMapperImpl());
    result.add(new ru.t1l.core.DataBinderMapperImpl());
    result.add(new ru.t1l.feature.login.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // An unlisted layout id gives 0, skips the tag check and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required once the layout is recognised; a missing one throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact string also stored in OgonLayoutIds is accepted, and any other tag
          // throws an exception naming ogon_fragment and the tag received.
          if("layout/ogon_fragment_0".equals(tag)) {
            return new AppBarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ogon_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For this layout id, this overload only checks that the first view has a tag and then returns
    // null, since no case builds a binding from several views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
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
    // A null tag returns 0, the same as a tag not present in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = OgonLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 9 return null, because SparseArray.get returns null for an absent key.
    String tmpVal = OgonBrIds.brIdNames.get(localId);
    return tmpVal;
  }

  private abstract static class OgonBrIds {
    /**
     * Holds the same ten names in the same order as the login mapper's LoginBrIds, so a given
     * local id names the same property in both.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(10);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "checkedListener");
      brIdNames.put(2, "filled");
      brIdNames.put(3, "model");
      brIdNames.put(4, "movementMethod");
      brIdNames.put(5, "name");
      brIdNames.put(6, "phone");
      brIdNames.put(7, "title");
      brIdNames.put(8, "titles");
      brIdNames.put(9, "viewmodel");
    }
  }

  private abstract static class OgonLayoutIds {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(1);

    static {
      layoutIdsByTag.put("layout/ogon_fragment_0", OgonBindingIds.ogonFragment);
    }
  }
}
