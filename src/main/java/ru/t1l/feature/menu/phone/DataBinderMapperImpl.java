/*
 * Resolves seven menu layouts to their binding classes and maps bindable ids to their names for
 * Android data binding. A layout id passes through layoutIndexes to an index from 1 to 7.
 * getDataBinder then checks the root view's tag against that layout's exact tag string and
 * constructs the binding chosen by the switch. getLayoutId maps tags back to layout ids through
 * MenuLayoutIds, and convertBrIdToString reads MenuBrIds. Unknown ids return null or 0, leaving
 * them to the four mappers from collectDependencies, which here include the warning feature's
 * mapper.
 */
package ru.t1l.feature.menu.phone;

import menuids.MenuBindingIds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.databinding.CardItemBinding;
import app.ui.databinding.InfoItemBindingImpl;
import app.ui.databinding.ItemBindingImpl;
import app.ui.databinding.PagerBindingImpl;
import app.ui.databinding.RecyclerBindingImpl;
import app.ui.databinding.StateListBinding;
import app.ui.databinding.TextActionBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds seven layout ids mapped to indexes 1 to 7 in the order below. An absent key reads as 0,
   * which means this mapper does not handle that layout.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(7);

  static {
    layoutIndexes.put(MenuBindingIds.addressItem, 1);
    layoutIndexes.put(MenuBindingIds.addressMenuItem, 2);
    layoutIndexes.put(MenuBindingIds.bannerItem, 3);
    layoutIndexes.put(MenuBindingIds.bannerMenuItem, 4);
    layoutIndexes.put(MenuBindingIds.menuFragment, 5);
    layoutIndexes.put(MenuBindingIds.menuPhoneItem, 6);
    layoutIndexes.put(MenuBindingIds.newAddressButtonItem, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call with four dependency mappers: the base adapters, common and
    // core mappers, plus ru.t1l.feature.warning's mapper, which the links and login mappers do not
    // list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.t1l.common.DataBinderMapperImpl());
    result.add(new ru.t1l.core.DataBinderMapperImpl());
    result.add(new ru.t1l.feature.warning.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // For example, MenuBindingIds.menuFragment yields 5 and reaches case 5, while an id not listed
    // in layoutIndexes yields 0 and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root view carries no tag throws instead of returning null, because
      // the tag check is what ties the view to its layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The binding class chosen does not follow the layout name. address_item gives
      // InfoItemBindingImpl, address_menu_item gives RecyclerBindingImpl, banner_item gives
      // ItemBindingImpl, banner_menu_item gives PagerBindingImpl, menu_fragment gives
      // StateListBinding, menu_phone_item gives CardItemBinding, and new_address_button_item gives
      // TextActionBinding.
      switch(localizedLayoutId) {
        case  1: {
          // Each case compares the tag with one exact string, which must match the key stored for
          // the same layout in MenuLayoutIds. A view with the right layout id but another tag
          // makes the case throw.
          if("layout/address_item_0".equals(tag)) {
            return new InfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_item is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/address_menu_item_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_menu_item is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/banner_item_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_item is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/banner_menu_item_0".equals(tag)) {
            return new PagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_menu_item is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/menu_fragment_0".equals(tag)) {
            return new StateListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/menu_phone_item_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_phone_item is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/new_address_button_item_0".equals(tag)) {
            return new TextActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_address_button_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a listed layout id, this overload only demands a tag on the first view and then returns
    // null, since none of the seven layouts is bound from several views here.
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
    // A null tag returns 0, the same value as an unregistered tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = MenuLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 7, as SparseArray.get does for a missing key.
    String tmpVal = MenuBrIds.brIdNames.get(localId);
    return tmpVal;
  }

  private abstract static class MenuBrIds {
    /**
     * Holds eight bindable property names indexed 0 to 7. The strings are case-sensitive, so
     * viewModel at 6 and viewmodel at 7 are separate ids.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(8);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "checkedListener");
      brIdNames.put(2, "item");
      brIdNames.put(3, "model");
      brIdNames.put(4, "title");
      brIdNames.put(5, "titles");
      brIdNames.put(6, "viewModel");
      brIdNames.put(7, "viewmodel");
    }
  }

  private abstract static class MenuLayoutIds {
    /**
     * Holds the seven tag strings mapped to the same layout ids keyed in layoutIndexes. A layout
     * added to one table, or to the switch, must be added to all three.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(7);

    static {
      layoutIdsByTag.put("layout/address_item_0", MenuBindingIds.addressItem);
      layoutIdsByTag.put("layout/address_menu_item_0", MenuBindingIds.addressMenuItem);
      layoutIdsByTag.put("layout/banner_item_0", MenuBindingIds.bannerItem);
      layoutIdsByTag.put("layout/banner_menu_item_0", MenuBindingIds.bannerMenuItem);
      layoutIdsByTag.put("layout/menu_fragment_0", MenuBindingIds.menuFragment);
      layoutIdsByTag.put("layout/menu_phone_item_0", MenuBindingIds.menuPhoneItem);
      layoutIdsByTag.put("layout/new_address_button_item_0", MenuBindingIds.newAddressButtonItem);
    }
  }
}
