package ru.t1l.feature.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.basket3.BasketBindingImpl;
import app.databinding.HtmlTextBindingImpl;
import app.databinding.ImageTextBindingImpl;
import app.databinding.ItemBindingImpl;
import app.databinding.RecyclerTextBindingImpl;
import app.databinding.TextBindingImpl;
import app.databinding.TitleBindingImpl;

import ru.ollis.R;

/**
 * Maps this module's layouts to their binding classes; other layouts are left to the mappers
 * listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutIds;

    static {
        // Local indices start at 1 because SparseIntArray.get returns 0 for an absent key.
        layoutIds = new SparseIntArray(7);
        layoutIds.put(R.layout.activity_search_layout, 1);
        layoutIds.put(R.layout.search_counter_item, 2);
        layoutIds.put(R.layout.search_dish_item, 3);
        layoutIds.put(R.layout.search_html_item, 4);
        layoutIds.put(R.layout.search_image_item, 5);
        layoutIds.put(R.layout.search_recycler_item, 6);
        layoutIds.put(R.layout.search_tag_item, 7);
    }

    @Override
    public List collectDependencies() {
        ArrayList result = new ArrayList(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.t1l.common.DataBinderMapperImpl());
        result.add(new ru.t1l.core.DataBinderMapperImpl());
        result.add(new ru.t1l.feature.warning.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return (String) BrIds.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_search_layout_0".equals(tag)) {
                        return new BasketBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_layout is invalid. Received: " + tag);
                case 2:
                    if ("layout/search_counter_item_0".equals(tag)) {
                        return new TextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_counter_item is invalid. Received: " + tag);
                case 3:
                    if ("layout/search_dish_item_0".equals(tag)) {
                        return new ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_dish_item is invalid. Received: " + tag);
                case 4:
                    if ("layout/search_html_item_0".equals(tag)) {
                        return new HtmlTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_html_item is invalid. Received: " + tag);
                case 5:
                    if ("layout/search_image_item_0".equals(tag)) {
                        return new ImageTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_image_item is invalid. Received: " + tag);
                case 6:
                    if ("layout/search_recycler_item_0".equals(tag)) {
                        return new RecyclerTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_recycler_item is invalid. Received: " + tag);
                case 7:
                    if ("layout/search_tag_item_0".equals(tag)) {
                        return new TitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_tag_item is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = (Integer) LayoutIds.layoutIdsByTag.get(tag);
        return layoutId != null ? layoutId : 0;
    }

    private abstract static class BrIds {
        static final SparseArray brIdNames;

        static {
            brIdNames = new SparseArray(6);
            brIdNames.put(0, "_all");
            brIdNames.put(1, "imageUrl");
            brIdNames.put(2, "item");
            brIdNames.put(3, "movementMethod");
            brIdNames.put(4, "text");
            brIdNames.put(5, "viewModel");
        }
    }

    private abstract static class LayoutIds {
        static final HashMap layoutIdsByTag;

        static {
            layoutIdsByTag = new HashMap(7);
            layoutIdsByTag.put("layout/activity_search_layout_0", R.layout.activity_search_layout);
            layoutIdsByTag.put("layout/search_counter_item_0", R.layout.search_counter_item);
            layoutIdsByTag.put("layout/search_dish_item_0", R.layout.search_dish_item);
            layoutIdsByTag.put("layout/search_html_item_0", R.layout.search_html_item);
            layoutIdsByTag.put("layout/search_image_item_0", R.layout.search_image_item);
            layoutIdsByTag.put("layout/search_recycler_item_0", R.layout.search_recycler_item);
            layoutIdsByTag.put("layout/search_tag_item_0", R.layout.search_tag_item);
        }
    }
}
