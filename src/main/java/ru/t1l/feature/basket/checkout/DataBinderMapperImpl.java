/*
 * Maps the module's single layout, basket_layout, to BasketLayoutBinding and names its binding
 * variables 0–6. getDataBinder goes from layout id to code 1 through layoutCodes, checks the root
 * view's tag, then builds the binding. getLayoutId reverses this through LayoutIdMap.
 * collectDependencies lists six further mappers, among them those in the basket data, cart adapter
 * and warning packages.
 */
package ru.t1l.feature.basket.checkout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import checkoutres.LayoutIds;

import checkoutbinding.BasketLayoutBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Holds only LayoutIds.layoutMain as code 1; any other id reads as 0 and leads to null.
     */
    private static final SparseIntArray layoutCodes;

    static {
        layoutCodes = new SparseIntArray(1);
        layoutCodes.put(LayoutIds.layoutMain, 1);
    }

    private abstract static class LayoutIdMap {

        /**
         * The key "layout/basket_layout_0" must match the tag tested in getDataBinder.
         */
        static final HashMap layoutIdByTag;

        static {
            layoutIdByTag = new HashMap(1);
            layoutIdByTag.put("layout/basket_layout_0", LayoutIds.layoutMain);
        }
    }

    /**
     * Returns a new six-element list on every call: the three base mappers plus the
     * ru.t1l.feature.basket.data, ru.t1l.feature.cart.presentation.adapter and
     * ru.t1l.feature.warning mappers.
     */
    @Override
    public List collectDependencies() {
        ArrayList result = new ArrayList(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.t1l.common.DataBinderMapperImpl());
        result.add(new ru.t1l.core.DataBinderMapperImpl());
        result.add(new ru.t1l.feature.basket.data.DataBinderMapperImpl());
        result.add(new ru.t1l.feature.cart.presentation.adapter.DataBinderMapperImpl());
        result.add(new ru.t1l.feature.warning.DataBinderMapperImpl());
        return result;
    }

    /**
     * For example 2 gives "item" and 6 gives "viewmodel"; ids outside 0–6 give null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpBrId;
        tmpBrId = (String) BrIdMap.brIdNames.get(localId);
        return tmpBrId;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A zero code, meaning an unmapped layout, skips straight to returning null.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // Code 1 is the only case; a tag other than "layout/basket_layout_0" throws
            // IllegalArgumentException with the tag received.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/basket_layout_0".equals(tag)) {
                        return new BasketLayoutBinding(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for basket_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * For example "layout/basket_layout_0" gives LayoutIds.layoutMain; null or any other tag gives
     * 0.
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
     * The first view's tag is checked only for layoutMain; no multi-view binding exists, so the
     * method returns null whenever it does not throw.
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
         * Ids 0–6; this table adds "item" at 2, which shifts the later names by one compared with
         * the data package's table.
         */
        static final SparseArray brIdNames;

        static {
            brIdNames = new SparseArray(7);

            brIdNames.put(0, "_all");
            brIdNames.put(1, "checkedListener");
            brIdNames.put(2, "item");
            brIdNames.put(3, "model");
            brIdNames.put(4, "title");
            brIdNames.put(5, "titles");
            brIdNames.put(6, "viewmodel");
        }
    }
}
