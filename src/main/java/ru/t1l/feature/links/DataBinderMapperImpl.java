/*
 * Maps the parse_link_fragment layout to its binding class and maps bindable ids to their names
 * for Android data binding. getDataBinder turns a layout id into a local index through
 * layoutIndexes, checks the root view's tag, and then builds a ParseLinkFragmentBinding.
 * getLayoutId goes from a tag string back to a layout id through LinkLayoutIds, and
 * convertBrIdToString reads names from LinkBrIds. Layout ids not held here yield null or 0, which
 * leaves them to the mappers listed by collectDependencies.
 */
package ru.t1l.feature.links;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import linksbinding.ParseLinkFragmentBinding;

import linksids.LinksBindingIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Turns a layout id into the local index used by the switch in getDataBinder. SparseIntArray.get
   * returns 0 for an absent key, so 0 means the layout is not handled here, and real indexes start
   * at 1.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(1);

  static {
    layoutIndexes.put(LinksBindingIds.parseLinkFragment, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list of the three mappers of the modules this one depends on on each call, so
    // lookups this class does not cover can be resolved by them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.t1l.common.DataBinderMapperImpl());
    result.add(new ru.t1l.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // For example, LinksBindingIds.parseLinkFragment gives 1 and enters the switch, while any
    // other layout id gives 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws instead of returning null, because the
      // tag comparison below is the only check of which layout the view belongs to.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the same string registered in LinkLayoutIds, and any other tag for
          // this layout id is rejected with an exception.
          if("layout/parse_link_fragment_0".equals(tag)) {
            return new ParseLinkFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for parse_link_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a known layout id, this overload only requires a tag on the first view and still returns
    // null, since no case here builds a binding from several views.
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
    // A null tag returns 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LinkLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 5 return null, because SparseArray.get yields null for an absent key.
    String tmpVal = LinkBrIds.brIdNames.get(localId);
    return tmpVal;
  }

  private abstract static class LinkBrIds {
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

  private abstract static class LinkLayoutIds {
    /**
     * Holds the tag-to-layout-id direction of the same single layout keyed in layoutIndexes, so
     * the two tables must be kept in step.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(1);

    static {
      layoutIdsByTag.put("layout/parse_link_fragment_0", LinksBindingIds.parseLinkFragment);
    }
  }
}
