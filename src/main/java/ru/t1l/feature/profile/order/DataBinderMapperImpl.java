package ru.t1l.feature.profile.order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.order.OrderItemBindingImpl;
import app.binding.order.OrdersBindingImpl;

import ru.ollis.R;

/**
 * Maps this module's layouts to their binding classes; other layouts are left to the mappers
 * listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutIds;

    static {
        // Local indices start at 1 because SparseIntArray.get returns 0 for an absent key.
        layoutIds = new SparseIntArray(2);
        layoutIds.put(R.layout.order_item_layout, 1);
        layoutIds.put(R.layout.profile_order_fragment_layout, 2);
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
                    if ("layout/order_item_layout_0".equals(tag)) {
                        return new OrderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_item_layout is invalid. Received: " + tag);
                case 2:
                    if ("layout/profile_order_fragment_layout_0".equals(tag)) {
                        return new OrdersBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_order_fragment_layout is invalid. Received: " + tag);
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
            brIdNames = new SparseArray(3);
            brIdNames.put(0, "_all");
            brIdNames.put(1, "summary");
            brIdNames.put(2, "viewModel");
        }
    }

    private abstract static class LayoutIds {
        static final HashMap layoutIdsByTag;

        static {
            layoutIdsByTag = new HashMap(2);
            layoutIdsByTag.put("layout/order_item_layout_0", R.layout.order_item_layout);
            layoutIdsByTag.put("layout/profile_order_fragment_layout_0", R.layout.profile_order_fragment_layout);
        }
    }
}
