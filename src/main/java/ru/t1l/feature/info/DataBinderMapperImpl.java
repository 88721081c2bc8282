/*
 * Builds data-binding objects for four info-screen layouts. A layout resource id from LayoutRes is
 * mapped to a local index, the view's tag is matched against that index's expected tag, and the
 * paired binding class is created. getLayoutId goes the other way through InfoLayoutTags, and
 * convertBrIdToString looks up names in InfoBrIds. collectDependencies returns the base adapters,
 * common and core mappers.
 */
package ru.t1l.feature.info;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import res.ids.LayoutRes;

import app.ui.binding5.CardBindingImpl;
import app.ui.binding5.ListBindingImpl;
import app.ui.binding5.ToolbarBindingImpl;
import app.ui.binding5.InfoPhoneBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Starting at 1 keeps 0 free for the "absent" result of SparseIntArray.get.
     */
    private static final int LAYOUT_INFOITEMTEXT = 1;
    private static final int LAYOUT_INFOLAYOUT = 2;
    private static final int LAYOUT_INFOPHONELAYOUT = 3;
    private static final int LAYOUT_TRANSIENTFRAGMENTACTIVITY = 4;

    // Maps layout resource ids to the local layout indices used below.
    private static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        // The pairing of each LayoutRes field to an index must agree with InfoLayoutTags:
        // firstResId goes with info_item_text, secondResId with info_layout, thirdResId with
        // info_phone_layout and fourthResId with transient_fragment_activity.
        layoutIds.put(LayoutRes.firstResId, LAYOUT_INFOITEMTEXT);
        layoutIds.put(LayoutRes.secondResId, LAYOUT_INFOLAYOUT);
        layoutIds.put(LayoutRes.thirdResId, LAYOUT_INFOPHONELAYOUT);
        layoutIds.put(LayoutRes.fourthResId, LAYOUT_TRANSIENTFRAGMENTACTIVITY);
    }

    /**
     * Example: LayoutRes.thirdResId maps to 3, the tag must be layout/info_phone_layout_0, and an
     * InfoPhoneBindingImpl is returned. A mismatched tag throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Read only for ids this module owns, and a null tag fails immediately with a
            // RuntimeException.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag, so swapping two LayoutRes values in the tables
            // would make valid views throw here.
            switch (localizedLayoutId) {
                case LAYOUT_INFOITEMTEXT: {
                    if ("layout/info_item_text_0".equals(tag)) {
                        return new CardBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for info_item_text is invalid. Received: " + tag);
                }
                case LAYOUT_INFOLAYOUT: {
                    if ("layout/info_layout_0".equals(tag)) {
                        return new ListBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for info_layout is invalid. Received: " + tag);
                }
                case LAYOUT_INFOPHONELAYOUT: {
                    if ("layout/info_phone_layout_0".equals(tag)) {
                        return new InfoPhoneBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for info_phone_layout is invalid. Received: " + tag);
                }
                case LAYOUT_TRANSIENTFRAGMENTACTIVITY: {
                    if ("layout/transient_fragment_activity_0".equals(tag)) {
                        return new ToolbarBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for transient_fragment_activity is invalid. Received: " + tag);
                }
            }
        }
        // Null means the id is not one of the four handled layouts.
        return null;
    }

    /**
     * Null or empty arrays give null. A known layout demands a tag on the first view but still
     * returns null, since no multi-view binding is built.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Inverse of the tag checks. Null or unknown tags give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InfoLayoutTags.tags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Null for any id outside 0 to 8.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InfoBrIds.names.get(localId);
        return tmpVal;
    }

    /**
     * Builds three new mapper instances per call, matching the list capacity of 3.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.t1l.common.DataBinderMapperImpl());
        result.add(new ru.t1l.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Variable names for ids 0 to 8, contiguous, with _all at 0.
     */
    private abstract static class InfoBrIds {
        static final SparseArray<String> names = new SparseArray<>(9);

        static {
            names.put(0, "_all");
            names.put(1, "checkedListener");
            names.put(2, "item");
            names.put(3, "model");
            names.put(4, "onClick");
            names.put(5, "text");
            names.put(6, "title");
            names.put(7, "titles");
            names.put(8, "viewmodel");
        }
    }

    /**
     * Keys must be the exact strings compared in getDataBinder, and each value must be the
     * LayoutRes id paired with that layout in layoutIds.
     */
    private abstract static class InfoLayoutTags {
        static final HashMap<String, Integer> tags = new HashMap<>(4);

        static {
            tags.put("layout/info_item_text_0", LayoutRes.firstResId);
            tags.put("layout/info_layout_0", LayoutRes.secondResId);
            tags.put("layout/info_phone_layout_0", LayoutRes.thirdResId);
            tags.put("layout/transient_fragment_activity_0", LayoutRes.fourthResId);
        }
    }
}
