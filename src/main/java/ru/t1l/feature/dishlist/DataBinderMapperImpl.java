/*
 * Builds data-binding objects for the dish list module's five layouts. A layout resource id is
 * mapped to a local index through layoutIds, the view's tag is checked against the single tag
 * expected for that index, and the matching binding class is created. getLayoutId inverts that
 * path through DishlistLayoutTags, and convertBrIdToString names variable ids through
 * DishlistBrIds. collectDependencies returns five other mappers, including the page and warning
 * modules.
 */
package ru.t1l.feature.dishlist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import feature.dishlist.resources.DishListLayoutIds;

import app.ui.binding4.ItemBindingImpl;
import app.ui.binding4.ListBindingImpl;
import app.ui.binding4.AppBarBindingImpl;
import app.ui.binding4.TitleBindingImpl;
import app.ui.binding4.BasketLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indices begin at 1 so that the 0 returned by SparseIntArray.get for unknown ids can mean
     * "not handled here".
     */
    private static final int LAYOUT_ACTIVITYDISHLIST = 1;
    private static final int LAYOUT_CATEGORYMENU = 2;
    private static final int LAYOUT_CATEGORYMENUITEM = 3;
    private static final int LAYOUT_CATEGORYTRANSIENTTOOLBAR = 4;
    private static final int LAYOUT_DISHLISTTOOLBARTITLE = 5;

    // Maps layout resource ids to the local layout indices used below.
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        // The keys must match the values in DishlistLayoutTags so that getLayoutId and
        // getDataBinder agree on which ids this module owns.
        layoutIds.put(DishListLayoutIds.activity_dish_list, LAYOUT_ACTIVITYDISHLIST);
        layoutIds.put(DishListLayoutIds.category_menu, LAYOUT_CATEGORYMENU);
        layoutIds.put(DishListLayoutIds.category_menu_item, LAYOUT_CATEGORYMENUITEM);
        layoutIds.put(DishListLayoutIds.category_transient_toolbar, LAYOUT_CATEGORYTRANSIENTTOOLBAR);
        layoutIds.put(DishListLayoutIds.dishlist_toolbar_title, LAYOUT_DISHLISTTOOLBARTITLE);
    }

    /**
     * Example: the id DishListLayoutIds.category_menu maps to 2, the tag must equal
     * layout/category_menu_0, and a ListBindingImpl is returned. Any other non-null tag throws
     * IllegalArgumentException, and a null tag throws RuntimeException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // Unknown ids give 0 and fall through to null without the view's tag ever being read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares against one fixed tag string, so a view inflated from a different
            // layout cannot be bound with this layout's class.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYDISHLIST: {
                    if ("layout/activity_dish_list_0".equals(tag)) {
                        return new BasketLayoutBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dish_list is invalid. Received: " + tag);
                }
                case LAYOUT_CATEGORYMENU: {
                    if ("layout/category_menu_0".equals(tag)) {
                        return new ListBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for category_menu is invalid. Received: " + tag);
                }
                case LAYOUT_CATEGORYMENUITEM: {
                    if ("layout/category_menu_item_0".equals(tag)) {
                        return new ItemBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for category_menu_item is invalid. Received: " + tag);
                }
                case LAYOUT_CATEGORYTRANSIENTTOOLBAR: {
                    if ("layout/category_transient_toolbar_0".equals(tag)) {
                        return new AppBarBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for category_transient_toolbar is invalid. Received: " + tag);
                }
                case LAYOUT_DISHLISTTOOLBARTITLE: {
                    if ("layout/dishlist_toolbar_title_0".equals(tag)) {
                        return new TitleBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dishlist_toolbar_title is invalid. Received: " + tag);
                }
            }
        }
        // Null here means the layout id is not one of this module's five.
        return null;
    }

    /**
     * For a null or empty array the result is null. Otherwise a known layout only requires a tag
     * on the first view, and the method still returns null, because no case builds a multi-view
     * binding.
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
     * Returns 0 for a null tag and for any tag missing from the table, so callers can test for 0
     * as "not found".
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = DishlistLayoutTags.tags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Yields null for ids outside 0 to 10.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = DishlistBrIds.names.get(localId);
        return tmpVal;
    }

    /**
     * A new list of new mapper instances on each call, sized 5 for the five adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.t1l.common.DataBinderMapperImpl());
        result.add(new ru.t1l.core.DataBinderMapperImpl());
        result.add(new ru.t1l.feature.page.DataBinderMapperImpl());
        result.add(new ru.t1l.feature.warning.DataBinderMapperImpl());
        return result;
    }

    /**
     * Variable ids 0 to 10 in order, with no gaps. Index 0 is _all.
     */
    private abstract static class DishlistBrIds {
        static final SparseArray<String> names = new SparseArray<>(11);

        static {
            names.put(0, "_all");
            names.put(1, "checkedListener");
            names.put(2, "formatter");
            names.put(3, "image");
            names.put(4, "item");
            names.put(5, "listener");
            names.put(6, "model");
            names.put(7, "movementMethod");
            names.put(8, "title");
            names.put(9, "titles");
            names.put(10, "viewmodel");
        }
    }

    /**
     * Tag to resource id, with keys identical to the strings tested in getDataBinder.
     */
    private abstract static class DishlistLayoutTags {
        static final HashMap<String, Integer> tags = new HashMap<>(5);

        static {
            tags.put("layout/activity_dish_list_0", DishListLayoutIds.activity_dish_list);
            tags.put("layout/category_menu_0", DishListLayoutIds.category_menu);
            tags.put("layout/category_menu_item_0", DishListLayoutIds.category_menu_item);
            tags.put("layout/category_transient_toolbar_0", DishListLayoutIds.category_transient_toolbar);
            tags.put("layout/dishlist_toolbar_title_0", DishListLayoutIds.dishlist_toolbar_title);
        }
    }
}
