/*
 * Data binding mapper for this module's three layouts: it turns a layout id and a tagged root view
 * into the matching binding class, maps binding ids to names, and lists the mappers of the other
 * modules. layoutIds turns a layout resource id into a case number, LayoutIdMap turns a view tag
 * back into a layout id, and getDataBinder checks the view's tag before it builds
 * WebPaymentBindingImpl, DishListBindingImpl or WebProgressBindingImpl. All three tables are
 * filled once in static initializers and only read afterwards.
 */
package ru.talrolor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.screens.DishListBindingImpl;
import app.databinding.screens.WebPaymentBindingImpl;
import app.databinding.screens.WebProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.ollis.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each of the three layout resource ids to case 1, 2 or 3 for getDataBinder's switch. A
     * layout not in the map reads back as 0, which getDataBinder treats as not belonging to this
     * mapper.
     */
    private static final SparseIntArray layoutIds;

    /**
     * Holder class for brIds, so the table is built on the first use of convertBrIdToString rather
     * than when the mapper class loads.
     */
    private abstract static class BrIdMap {
        static final SparseArray brIds;

        static {
            // The capacity of 32 matches the 32 keys, 0 through 31, put below, so the array does
            // not need to grow while it is filled.
            SparseArray sparseArray = new SparseArray(32);
            brIds = sparseArray;
            sparseArray.put(0, "_all");
            sparseArray.put(1, "action");
            sparseArray.put(2, "address");
            sparseArray.put(3, "birthday");
            sparseArray.put(4, "checkedListener");
            sparseArray.put(5, "clickHandler");
            sparseArray.put(6, "count");
            sparseArray.put(7, "discountEnable");
            sparseArray.put(8, "dish");
            sparseArray.put(9, "filled");
            sparseArray.put(10, "formatter");
            sparseArray.put(11, "handler");
            sparseArray.put(12, "image");
            sparseArray.put(13, "item");
            sparseArray.put(14, "kit");
            sparseArray.put(15, "link");
            sparseArray.put(16, "listener");
            sparseArray.put(17, "loading");
            sparseArray.put(18, "model");
            sparseArray.put(19, "movementMethod");
            sparseArray.put(20, "name");
            sparseArray.put(21, "onClick");
            sparseArray.put(22, "order");
            sparseArray.put(23, "phone");
            sparseArray.put(24, "registration");
            sparseArray.put(25, "router");
            sparseArray.put(26, "text");
            sparseArray.put(27, "title");
            sparseArray.put(28, "titles");
            sparseArray.put(29, "valid");
            sparseArray.put(30, "viewModel");
            sparseArray.put(31, "viewmodel");
        }
    }

    /**
     * Holder for the tag-to-layout map that getLayoutId reads. Its keys are the exact tag strings
     * that getDataBinder compares against, each ending in _0.
     */
    private abstract static class LayoutIdMap {
        static final HashMap layoutIdsByTag;

        static {
            HashMap map = new HashMap(3);
            layoutIdsByTag = map;
            map.put("layout/activity_3ds_0", Integer.valueOf(R.layout.activity_3ds));
            map.put("layout/main_dish_list_layout_0", Integer.valueOf(R.layout.main_dish_list_layout));
            map.put("layout/web_view_activity_0", Integer.valueOf(R.layout.web_view_activity));
        }
    }

    static {
        // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder uses values above 0 to recognise its own layouts.
        SparseIntArray sparseIntArray = new SparseIntArray(3);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.activity_3ds, 1);
        sparseIntArray.put(R.layout.main_dish_list_layout, 2);
        sparseIntArray.put(R.layout.web_view_activity, 3);
    }

    @Override
    public List collectDependencies() {
        ArrayList arrayList = new ArrayList(42);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.common.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.core.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.about.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.action.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.actionlist.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.addressmap.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.basket.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.basket.checkout.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.basket.data.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.basket.orders.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.basket.restaurantlist.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.chat.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.checkout.deletecard.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.checkout.paymentselection.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.delivery.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.dish.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.dishlist.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.info.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.links.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.login.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.menu.phone.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.ogon.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.orderlist.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.page.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.profile.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.profile.changeinvitation.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.profile.invitation.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.profile.order.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.profile.settings.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.promocodes.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.pushorder.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.region.presentation.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.restaurantmap.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.search.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.searchaddress.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.settings.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.splashscreen.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.staticpage.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.update.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.feature.warning.DataBinderMapperImpl());
        arrayList.add(new ru.t1l.startbanner.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int i) {
        return (String) BrIdMap.brIds.get(i);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // For example, R.layout.main_dish_list_layout gives case 2. Any layout not registered here
        // gives 0, and the method returns null without touching the view.
        int i2 = layoutIds.get(i);
        if (i2 <= 0) {
            return null;
        }
        // The null check comes first: a root view without a tag cannot be matched to a layout
        // variant, so it fails with a RuntimeException.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (i2) {
            case 1:
                // The tag must equal this exact string. A root view whose tag names another layout
                // or variant throws IllegalArgumentException instead of getting the wrong binding.
                if (!"layout/activity_3ds_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_3ds is invalid. Received: " + tag);
                }
                return new WebPaymentBindingImpl(dataBindingComponent, view);
            case 2:
                if (!"layout/main_dish_list_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for main_dish_list_layout is invalid. Received: " + tag);
                }
                return new DishListBindingImpl(dataBindingComponent, view);
            case 3:
                if (!"layout/web_view_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
                }
                return new WebProgressBindingImpl(dataBindingComponent, view);
            default:
                return null;
        }
    }

    @Override
    public int getLayoutId(String str) {
        // Returns 0 for a null or unknown tag; for example, layout/web_view_activity_0 yields
        // R.layout.web_view_activity.
        Integer num;
        if (str == null || (num = (Integer) LayoutIdMap.layoutIdsByTag.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The multi-view variant never builds a binding and returns null in every case. It throws
        // only when the layout is one of the three and the first view has no tag; a null or empty
        // array skips the check.
        if (viewArr != null && viewArr.length != 0 && layoutIds.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
