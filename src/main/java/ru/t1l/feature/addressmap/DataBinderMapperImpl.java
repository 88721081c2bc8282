/*
 * Maps the module's one layout, address_map_fragment, to AddressMapFragmentBinding and turns
 * binding-variable ids into names. A layout id becomes code 1 through layoutCodes, the root view's
 * tag is compared with "layout/address_map_fragment_0", and only then is the binding built.
 * getLayoutId goes the other way, from tag to layout id, through LayoutIdMap. The static tables
 * are read only after their initialisers fill them.
 */
package ru.t1l.feature.addressmap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import addressmapres.AddressMapIds;

import addressmapbinding.AddressMapFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Only AddressMapIds.addressMapFragment is present; every other id reads as 0 and makes
     * getDataBinder return null.
     */
    private static final SparseIntArray layoutCodes;

    static {
        layoutCodes = new SparseIntArray(1);
        layoutCodes.put(AddressMapIds.addressMapFragment, 1);
    }

    private abstract static class LayoutIdMap {

        static final HashMap layoutIdByTag;

        static {
            layoutIdByTag = new HashMap(1);
            // This tag string must stay identical to the one checked in getDataBinder, or the two
            // lookups disagree.
            layoutIdByTag.put("layout/address_map_fragment_0", AddressMapIds.addressMapFragment);
        }
    }

    /**
     * Returns a fresh list of three other mappers on each call, covering layouts and variable ids
     * not listed here.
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
     * For example 5 gives "viewmodel", while 6 or a negative id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpBrId;
        tmpBrId = (String) BrIdMap.brIdNames.get(localId);
        return tmpBrId;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Looks the code up first, so an unmapped layout returns null before the tag is ever read.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // A tagged view whose tag differs from the expected string throws
                    // IllegalArgumentException that includes the received tag.
                    if ("layout/address_map_fragment_0".equals(tag)) {
                        return new AddressMapFragmentBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for address_map_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * A null or unknown tag returns 0, the same value layoutCodes yields for an unmapped id.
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
     * With a single layout and no multi-view binding, this returns null unless the first view of a
     * known layout lacks a tag, which throws.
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
         * Ids 0–5 paired with names; unlike the first table, there is no "action" entry.
         */
        static final SparseArray brIdNames;

        static {
            brIdNames = new SparseArray(6);

            brIdNames.put(0, "_all");
            brIdNames.put(1, "checkedListener");
            brIdNames.put(2, "model");
            brIdNames.put(3, "title");
            brIdNames.put(4, "titles");
            brIdNames.put(5, "viewmodel");
        }
    }
}
