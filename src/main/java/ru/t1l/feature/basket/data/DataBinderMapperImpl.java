/*
 * Serves a module with no layouts of its own. Both layout tables start empty, so every layout
 * lookup returns null or 0, and only binding-variable ids 0–4 are turned into names.
 * collectDependencies lists three further mappers.
 */
package ru.t1l.feature.basket.data;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * No entries are put, so get returns 0 for any layout id.
     */
    private static final SparseIntArray layoutCodes;

    static {
        layoutCodes = new SparseIntArray(0);
    }

    private abstract static class LayoutIdMap {

        /**
         * Stays empty, which makes getLayoutId return 0 even for a non-null tag.
         */
        static final HashMap layoutIdByTag;

        static {
            layoutIdByTag = new HashMap(0);
        }
    }

    /**
     * Creates three new mapper instances and a new list per call.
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
     * For example 3 gives "title"; 5 or higher gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpBrId;
        tmpBrId = (String) BrIdMap.brIdNames.get(localId);
        return tmpBrId;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The lookup always yields 0 here, so the method returns null and never touches the view.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdMap.layoutIdByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Guards against a null or empty array before indexing views[0]; with no layouts mapped, the
     * result is null either way.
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
         * Same id-to-name pairs as the basket package's table: 0 "_all" through 4 "titles".
         */
        static final SparseArray brIdNames;

        static {
            brIdNames = new SparseArray(5);

            brIdNames.put(0, "_all");
            brIdNames.put(1, "checkedListener");
            brIdNames.put(2, "model");
            brIdNames.put(3, "title");
            brIdNames.put(4, "titles");
        }
    }
}
