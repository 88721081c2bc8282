/*
 * Builds data-binding objects for the dish module's layouts. A layout resource id is turned into a
 * small local index through layoutIds. The view's tag is then checked against the one tag string
 * expected for that index, and the matching binding class is constructed on the view. getLayoutId
 * runs the reverse path, from a tag string to a resource id via DishLayoutTags, and
 * convertBrIdToString names binding variable ids via DishBrIds. All tables are static and filled
 * once by static initializers, and collectDependencies returns the mappers of four other modules
 * alongside this one.
 */
package ru.t1l.feature.dish;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.DishLayoutIds;

import app.ui.binding.BasketBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.ConstraintPagerBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.DishFragmentBinding;
import app.ui.binding.IconBinding;
import app.ui.binding.ProgressLayoutBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.SingleViewLayoutBinding;
import app.ui.binding.TabPagerLayoutBinding;
import app.ui.binding.ToolbarContentLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 is kept
     * to mean "not a layout of this module". Each constant must be unique and must match exactly
     * one case in getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYDISH = 1;
    private static final int LAYOUT_DISHCHECKBOXLAYOUT = 2;
    private static final int LAYOUT_DISHDELIMITER = 3;
    private static final int LAYOUT_DISHIMAGELAYOUT = 4;
    private static final int LAYOUT_DISHLAYOUT = 5;
    private static final int LAYOUT_DISHPAGEFRAGMENT = 6;
    private static final int LAYOUT_DISHROOTLAYOUT = 7;
    private static final int LAYOUT_TABLETTOPPINGPAGER = 8;
    private static final int LAYOUT_TABLETTOPPINGSLAYOUT = 9;
    private static final int LAYOUT_TOOLBARSHADOW = 10;
    private static final int LAYOUT_TOPPINGSLAYOUT = 11;

    // Maps layout resource ids to the local layout indices used below.
    private static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
        // Keys must be the same resource ids that DishLayoutTags maps its tags to, or getLayoutId
        // would return an id that getDataBinder rejects. A repeated resource id would overwrite
        // the earlier entry, because put replaces an existing key.
        layoutIds.put(DishLayoutIds.activity_dish, LAYOUT_ACTIVITYDISH);
        layoutIds.put(DishLayoutIds.dish_checkbox_layout, LAYOUT_DISHCHECKBOXLAYOUT);
        layoutIds.put(DishLayoutIds.dish_delimiter, LAYOUT_DISHDELIMITER);
        layoutIds.put(DishLayoutIds.dish_image_layout, LAYOUT_DISHIMAGELAYOUT);
        layoutIds.put(DishLayoutIds.dish_layout, LAYOUT_DISHLAYOUT);
        layoutIds.put(DishLayoutIds.dish_page_fragment, LAYOUT_DISHPAGEFRAGMENT);
        layoutIds.put(DishLayoutIds.dish_root_layout, LAYOUT_DISHROOTLAYOUT);
        layoutIds.put(DishLayoutIds.tablet_topping_pager, LAYOUT_TABLETTOPPINGPAGER);
        layoutIds.put(DishLayoutIds.tablet_toppings_layout, LAYOUT_TABLETTOPPINGSLAYOUT);
        layoutIds.put(DishLayoutIds.toolbar_shadow, LAYOUT_TOOLBARSHADOW);
        layoutIds.put(DishLayoutIds.toppings_layout, LAYOUT_TOPPINGSLAYOUT);
    }

    /**
     * Worked case: a layoutId equal to DishLayoutIds.dish_layout maps to 5, the view's tag must
     * then read layout/dish_layout_0, and a DishFragmentBinding is built on the view. The same id
     * with tag layout/dish_image_layout_0 throws IllegalArgumentException instead.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // An id not in the table gives 0, which skips to the null return without reading the
        // view's tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so a view from
            // another module's layout never raises the missing-tag error in this mapper.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, which encodes the resource folder and file
            // name. A tag naming any other layout or folder for this index is rejected rather than
            // bound to the wrong class.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYDISH: {
                    if ("layout/activity_dish_0".equals(tag)) {
                        return new BasketBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dish is invalid. Received: " + tag);
                }
                case LAYOUT_DISHCHECKBOXLAYOUT: {
                    if ("layout/dish_checkbox_layout_0".equals(tag)) {
                        return new IconBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dish_checkbox_layout is invalid. Received: " + tag);
                }
                case LAYOUT_DISHDELIMITER: {
                    if ("layout/dish_delimiter_0".equals(tag)) {
                        return new ContentBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dish_delimiter is invalid. Received: " + tag);
                }
                case LAYOUT_DISHIMAGELAYOUT: {
                    if ("layout/dish_image_layout_0".equals(tag)) {
                        return new CardBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dish_image_layout is invalid. Received: " + tag);
                }
                case LAYOUT_DISHLAYOUT: {
                    if ("layout/dish_layout_0".equals(tag)) {
                        return new DishFragmentBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dish_layout is invalid. Received: " + tag);
                }
                case LAYOUT_DISHPAGEFRAGMENT: {
                    if ("layout/dish_page_fragment_0".equals(tag)) {
                        return new ConstraintPagerBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dish_page_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_DISHROOTLAYOUT: {
                    if ("layout/dish_root_layout_0".equals(tag)) {
                        return new ProgressLayoutBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dish_root_layout is invalid. Received: " + tag);
                }
                case LAYOUT_TABLETTOPPINGPAGER: {
                    if ("layout/tablet_topping_pager_0".equals(tag)) {
                        return new TabPagerLayoutBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tablet_topping_pager is invalid. Received: " + tag);
                }
                case LAYOUT_TABLETTOPPINGSLAYOUT: {
                    if ("layout/tablet_toppings_layout_0".equals(tag)) {
                        return new RecyclerBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for tablet_toppings_layout is invalid. Received: " + tag);
                }
                // These last two layouts are accepted only with a layout-v21 folder tag. A tag
                // naming the plain layout folder fails the equals check and throws.
                case LAYOUT_TOOLBARSHADOW: {
                    if ("layout-v21/toolbar_shadow_0".equals(tag)) {
                        return new SingleViewLayoutBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_shadow is invalid. Received: " + tag);
                }
                case LAYOUT_TOPPINGSLAYOUT: {
                    if ("layout-v21/toppings_layout_0".equals(tag)) {
                        return new ToolbarContentLayoutBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toppings_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids absent from layoutIds. Null tells the caller that this mapper has
        // no binding for the id.
        return null;
    }

    /**
     * Multi-view variant: a null or empty array gives null. For a known layout the first view must
     * carry a tag, but no case constructs a binding, so every path either throws or returns null.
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
     * Reverse lookup from a view tag to its layout resource id. Null or unknown tags give 0, the
     * same value getDataBinder treats as not found.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = DishLayoutTags.tags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name for a binding variable id, or null for an id outside 0 to 5, since
     * SparseArray.get is called without a default.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = DishBrIds.names.get(localId);
        return tmpVal;
    }

    /**
     * Builds fresh mapper instances on every call: the base adapters mapper and the common, core
     * and warning module mappers. Capacity 4 matches the four adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.t1l.common.DataBinderMapperImpl());
        result.add(new ru.t1l.core.DataBinderMapperImpl());
        result.add(new ru.t1l.feature.warning.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binding variable names indexed by id. The ids run from 0 to 5 with no gaps, and index 0
     * holds _all.
     */
    private abstract static class DishBrIds {
        static final SparseArray<String> names = new SparseArray<>(6);

        static {
            names.put(0, "_all");
            names.put(1, "checkedListener");
            names.put(2, "model");
            names.put(3, "title");
            names.put(4, "titles");
            names.put(5, "viewmodel");
        }
    }

    /**
     * Maps each tag string to its layout resource id, the inverse of the tag checks in
     * getDataBinder. Each key must equal the string its case compares against, including the
     * layout-v21 prefix on the last two entries.
     */
    private abstract static class DishLayoutTags {
        static final HashMap<String, Integer> tags = new HashMap<>(11);

        static {
            tags.put("layout/activity_dish_0", DishLayoutIds.activity_dish);
            tags.put("layout/dish_checkbox_layout_0", DishLayoutIds.dish_checkbox_layout);
            tags.put("layout/dish_delimiter_0", DishLayoutIds.dish_delimiter);
            tags.put("layout/dish_image_layout_0", DishLayoutIds.dish_image_layout);
            tags.put("layout/dish_layout_0", DishLayoutIds.dish_layout);
            tags.put("layout/dish_page_fragment_0", DishLayoutIds.dish_page_fragment);
            tags.put("layout/dish_root_layout_0", DishLayoutIds.dish_root_layout);
            tags.put("layout/tablet_topping_pager_0", DishLayoutIds.tablet_topping_pager);
            tags.put("layout/tablet_toppings_layout_0", DishLayoutIds.tablet_toppings_layout);
            tags.put("layout-v21/toolbar_shadow_0", DishLayoutIds.toolbar_shadow);
            tags.put("layout-v21/toppings_layout_0", DishLayoutIds.toppings_layout);
        }
    }
}
