/*
 * Connects the code_layout, fragment_auth and register_success_layout layouts to their binding
 * classes and maps bindable ids to their names for Android data binding. getDataBinder uses
 * layoutIndexes to turn a layout id into an index from 1 to 3. The switch then checks the root
 * view's tag against the expected string and builds the matching binding. getLayoutId reverses the
 * mapping through LoginLayoutIds, and convertBrIdToString reads LoginBrIds. Unknown layout ids
 * give null or 0, and other layouts are left to the three mappers returned by collectDependencies.
 */
package ru.t1l.feature.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import loginids.LoginBindingIds;

import databinding3.CodeFragmentBindingImpl;
import databinding3.FragmentAuthBinding;
import databinding3.IconTextBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds three layout ids mapped to indexes 1, 2 and 3 in insertion order. An absent layout id
   * reads as 0, which the getDataBinder methods treat as not handled here.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(3);

  static {
    layoutIndexes.put(LoginBindingIds.codeLayout, 1);
    layoutIndexes.put(LoginBindingIds.fragmentAuth, 2);
    layoutIndexes.put(LoginBindingIds.registerSuccessLayout, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list of the three dependency mappers on each call, consulted for layouts this
    // class does not cover.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.t1l.common.DataBinderMapperImpl());
    result.add(new ru.t1l.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // For example, LoginBindingIds.fragmentAuth yields 2 and reaches case 2, while an unlisted id
    // yields 0 and the method returns null without touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout with no tag on its root view is an error rather than a miss, because only
      // the tag confirms which layout the view came from.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The binding class for each case does not follow the layout name: code_layout builds
      // CodeFragmentBindingImpl, fragment_auth builds FragmentAuthBinding, and
      // register_success_layout builds IconTextBindingImpl.
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only its exact tag string, the same one stored in LoginLayoutIds. A
          // mismatched tag throws an exception naming the layout and the tag received.
          if("layout/code_layout_0".equals(tag)) {
            return new CodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for code_layout is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_auth_0".equals(tag)) {
            return new FragmentAuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/register_success_layout_0".equals(tag)) {
            return new IconTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_success_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a listed layout id, this overload only requires a tag on the first view and always
    // returns null, since no case builds a binding from several views.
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
    // A null tag and an unregistered tag both return 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LoginLayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 9, because SparseArray.get returns null for an absent key.
    String tmpVal = LoginBrIds.brIdNames.get(localId);
    return tmpVal;
  }

  private abstract static class LoginBrIds {
    /**
     * Holds ten bindable property names indexed 0 to 9, in alphabetical order with _all at 0.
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

  private abstract static class LoginLayoutIds {
    /**
     * Maps each tag to the same layout id keyed in layoutIndexes, so adding a layout means
     * updating both tables and the switch.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(3);

    static {
      layoutIdsByTag.put("layout/code_layout_0", LoginBindingIds.codeLayout);
      layoutIdsByTag.put("layout/fragment_auth_0", LoginBindingIds.fragmentAuth);
      layoutIdsByTag.put("layout/register_success_layout_0", LoginBindingIds.registerSuccessLayout);
    }
  }
}
