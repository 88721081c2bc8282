package ru.t1l.feature.page;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.image.CheckoutItemBindingImpl;
import app.image.HtmlTextViewBindingImpl;
import app.image.ImageItemBindingImpl;
import app.image.ItemBindingImpl;
import app.image.ListBindingImpl;
import app.image.PageFragmentBindingImpl;
import app.image.TextItemBindingImpl;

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
        layoutIds.put(R.layout.page_category_dish_list_item_layout, 1);
        layoutIds.put(R.layout.page_category_header_layout, 2);
        layoutIds.put(R.layout.page_content_item, 3);
        layoutIds.put(R.layout.page_fragment, 4);
        layoutIds.put(R.layout.page_image_item, 5);
        layoutIds.put(R.layout.page_title_item, 6);
        layoutIds.put(R.layout.page_toggle_item, 7);
    }

    @Override
    public List collectDependencies() {
        ArrayList result = new ArrayList(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.t1l.common.DataBinderMapperImpl());
        result.add(new ru.t1l.core.DataBinderMapperImpl());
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
                    if ("layout/page_category_dish_list_item_layout_0".equals(tag)) {
                        return new CheckoutItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for page_category_dish_list_item_layout is invalid. Received: " + tag);
                case 2:
                    if ("layout/page_category_header_layout_0".equals(tag)) {
                        return new ListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for page_category_header_layout is invalid. Received: " + tag);
                case 3:
                    if ("layout/page_content_item_0".equals(tag)) {
                        return new HtmlTextViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for page_content_item is invalid. Received: " + tag);
                case 4:
                    if ("layout/page_fragment_0".equals(tag)) {
                        return new PageFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for page_fragment is invalid. Received: " + tag);
                case 5:
                    if ("layout/page_image_item_0".equals(tag)) {
                        return new ImageItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for page_image_item is invalid. Received: " + tag);
                case 6:
                    if ("layout/page_title_item_0".equals(tag)) {
                        return new TextItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for page_title_item is invalid. Received: " + tag);
                case 7:
                    if ("layout/page_toggle_item_0".equals(tag)) {
                        return new ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for page_toggle_item is invalid. Received: " + tag);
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
            brIdNames = new SparseArray(7);
            brIdNames.put(0, "_all");
            brIdNames.put(1, "item");
            brIdNames.put(2, "listener");
            brIdNames.put(3, "movementMethod");
            brIdNames.put(4, "text");
            brIdNames.put(5, "url");
            brIdNames.put(6, "viewModel");
        }
    }

    private abstract static class LayoutIds {
        static final HashMap layoutIdsByTag;

        static {
            layoutIdsByTag = new HashMap(7);
            layoutIdsByTag.put("layout/page_category_dish_list_item_layout_0", R.layout.page_category_dish_list_item_layout);
            layoutIdsByTag.put("layout/page_category_header_layout_0", R.layout.page_category_header_layout);
            layoutIdsByTag.put("layout/page_content_item_0", R.layout.page_content_item);
            layoutIdsByTag.put("layout/page_fragment_0", R.layout.page_fragment);
            layoutIdsByTag.put("layout/page_image_item_0", R.layout.page_image_item);
            layoutIdsByTag.put("layout/page_title_item_0", R.layout.page_title_item);
            layoutIdsByTag.put("layout/page_toggle_item_0", R.layout.page_toggle_item);
        }
    }
}
