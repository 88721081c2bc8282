/*
 * Maps this module's three data-binding layouts to their binding classes and turns
 * binding-variable ids into names. getDataBinder takes a layout id through layoutCodes to a local
 * code. It then checks the root view's tag against the expected layout tag and builds the matching
 * binding. getLayoutId runs the reverse path, from a tag through LayoutIdMap to a layout id. All
 * tables are static, filled once in static initialisers and only read afterwards.
 */
package ru.t1l.feature.actionlist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import actionlistres.LayoutIds;

import app.ui.image.ActionItemBinding;
import app.ui.image.ActionListLayoutBinding;
import app.ui.image.SaleListPagerFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to the local code 1–3 used by the switch in getDataBinder; any id
     * not put here reads back as 0 from SparseIntArray.get, which means unknown.
     */
    private static final SparseIntArray layoutCodes;

    static {
        layoutCodes = new SparseIntArray(3);
        layoutCodes.put(LayoutIds.firstLayout, 1);
        layoutCodes.put(LayoutIds.secondLayout, 2);
        layoutCodes.put(LayoutIds.thirdLayout, 3);
    }

    /**
     * Holder class: Java initialises it on first use in getLayoutId, not when the mapper class
     * itself is loaded.
     */
    private abstract static class LayoutIdMap {

        /**
         * Keys are view tags of the form layout/<name>_0 and values are layout resource ids; each
         * tag must equal the string tested for the same layout in getDataBinder.
         */
        static final HashMap layoutIdByTag;

        static {
            layoutIdByTag = new HashMap(3);
            layoutIdByTag.put("layout/action_item_0", LayoutIds.firstLayout);
            layoutIdByTag.put("layout/action_list_layout_0", LayoutIds.secondLayout);
            layoutIdByTag.put("layout/sale_list_pager_fragment_tabl_0", LayoutIds.thirdLayout);
        }
    }

    /**
     * Builds a new list of three mappers on every call, for layouts and variable ids that this
     * class's own tables do not hold.
     */
    @Override
    public List collectDependencies() {
        ArrayList result = new ArrayList(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.t1l.common.DataBinderMapperImpl());
        result.add(new ru.t1l.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks the id up in BrIdMap; for example 6 gives "viewmodel", while any id outside 0–6 gives
     * null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpBrId;
        tmpBrId = (String) BrIdMap.brIdNames.get(localId);
        return tmpBrId;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id becomes 0 here, so the method returns null without reading the
        // view's tag.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be verified, so this fails instead
            // of picking a binding.
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // For example, LayoutIds.secondLayout gives code 2; with tag
            // "layout/action_list_layout_0" an ActionListLayoutBinding is built, and any other tag
            // throws IllegalArgumentException naming the tag received.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/action_item_0".equals(tag)) {
                        return new ActionItemBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for action_item is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/action_list_layout_0".equals(tag)) {
                        return new ActionListLayoutBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for action_list_layout is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/sale_list_pager_fragment_tabl_0".equals(tag)) {
                        return new SaleListPagerFragmentBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for sale_list_pager_fragment_tabl is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Inverse of getDataBinder's lookup: "layout/action_item_0" yields LayoutIds.firstLayout, and
     * a null or unlisted tag yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdMap.layoutIdByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A null or empty array returns null at once. For a known layout only the first view's tag is
     * checked. No layout here maps to a multi-view binding, so every path that does not throw
     * returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    private abstract static class BrIdMap {

        /**
         * Variable ids 0–6 with their names, index 0 being "_all"; read only by
         * convertBrIdToString.
         */
        static final SparseArray brIdNames;

        static {
            brIdNames = new SparseArray(7);

            brIdNames.put(0, "_all");
            brIdNames.put(1, "action");
            brIdNames.put(2, "checkedListener");
            brIdNames.put(3, "model");
            brIdNames.put(4, "title");
            brIdNames.put(5, "titles");
            brIdNames.put(6, "viewmodel");
        }
    }
}
