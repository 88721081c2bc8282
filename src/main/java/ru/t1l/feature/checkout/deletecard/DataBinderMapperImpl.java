/*
 * Maps the single layout id DeleteCardBindingFactory.DELETE_CARD_FRAGMENT, and its view tag, to a
 * RecyclerViewBindingImpl, and maps tags and binding ids back to layout ids and names.
 * getDataBinder turns the layout id into local number 1, checks the view's tag and builds the
 * binding. getLayoutId and convertBrIdToString read the static tables in DeleteCardLayoutIds and
 * DeleteCardBrIds.
 */
package ru.t1l.feature.checkout.deletecard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cardlayouts.DeleteCardBindingFactory;

import app.binding.recycler.RecyclerViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Kept above 0 because the lookup returns 0 for any layout id it does not hold.
   */
  private static final int LAYOUT_DELETECARDFRAGMENT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(DeleteCardBindingFactory.DELETE_CARD_FRAGMENT, LAYOUT_DELETECARDFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id other than DELETE_CARD_FRAGMENT gives 0, and the method returns null without
    // reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DELETECARDFRAGMENT: {
          // Only the exact tag "layout/delete_card_fragment_0" passes. A tag that is present but
          // different throws IllegalArgumentException naming the value received.
          if ("layout/delete_card_fragment_0".equals(tag)) {
            return new RecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_card_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null on every path; a known layout id only adds the check that the first view has a
    // tag.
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
    Integer tmpVal = DeleteCardLayoutIds.layoutIdsByTag.get(tag);
    // Gives DELETE_CARD_FRAGMENT for its one tag and 0 for null or any other tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = DeleteCardBrIds.brIdNames.get(localId);
    return localizedName;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list of five new mappers, including basket and cart mappers that the
    // chat mapper does not list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.t1l.common.DataBinderMapperImpl());
    result.add(new ru.t1l.core.DataBinderMapperImpl());
    result.add(new ru.t1l.feature.basket.data.DataBinderMapperImpl());
    result.add(new ru.t1l.feature.cart.presentation.adapter.DataBinderMapperImpl());
    return result;
  }

  private abstract static class DeleteCardBrIds {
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

  private abstract static class DeleteCardLayoutIds {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(1);
    static {
      layoutIdsByTag.put("layout/delete_card_fragment_0", DeleteCardBindingFactory.DELETE_CARD_FRAGMENT);
    }
  }
}
