/*
 * Binds a Kit to a basket item row. setItem and setClickListener store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the flags under the
 * lock and updates only the views whose bits are set. Bit 1 marks a change in the included count
 * row, 2 the item, 4 the listener and 8 a full invalidation. The count row's text and listener are
 * pushed into its binding, and its pending bindings run at the end of each pass.
 */
package app.basket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.resource.ids.BR;
import app.resource.ids.R;

import order.Kit;

public class BasketItemBindingImpl extends BasketItemBinding {
    /**
     * One included layout, the count row, is placed in the view at binding index 1 and its binding
     * is stored at index 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without expressions that still need references; total_view goes to slot 5.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 8 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final ConstraintLayout countContainer;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"basket_item_count_layout"}, new int[]{4}, new int[]{R.layout.basket_item_count_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.total_view, 5);
    }

    public BasketItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array with the root, tagged views, the included binding and
        // the id-mapped view; the private constructor casts them by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Only a change reported for all properties of the count row marks bit 1. Bit 1 is in neither
     * mask used in executeBindings, so it leads only to the child pass at the end. Returning true
     * asks the framework to rebind.
     */
    private boolean onFieldChange(CountLayoutBinding countLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        Kit item;
        View.OnClickListener clickListener;
        // Snapshot and clear under the lock so a setter on another thread sets bits for the next
        // pass instead of having them wiped mid-pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        item = this.item;
        clickListener = this.clickListener;
        String count = null;
        int titleVisibility = 0;
        // Mask 10 is item (2) or full invalidation (8). Example: after only setItem, flags are 2;
        // 2 & 10 = 2 so the item views update, while 2 & 12 = 0 leaves the listener alone.
        long dirtyFlagsOrData = dirtyFlags & 10L;
        String name = null;
        boolean hasFreeCount = false;
        long listenerFlags;
        if (dirtyFlagsOrData != 0L) {
            int maxFreeCount;
            // A null item leaves count and name null and maxFreeCount 0, so the title is hidden.
            if (item != null) {
                count = item.getCount();
                maxFreeCount = item.getMaxFreeCount();
                name = item.getName();
            } else {
                maxFreeCount = 0;
            }

            hasFreeCount = maxFreeCount > 0;
            if (dirtyFlagsOrData != 0L) {
                if (hasFreeCount) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            int visibility;
            // 0 and 8 are View.VISIBLE and View.GONE: the title shows only when maxFreeCount is at
            // least 1.
            if (hasFreeCount) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            titleVisibility = visibility;
        }

        // Mask 12 is listener (4) or full invalidation (8).
        listenerFlags = dirtyFlags & 12L;
        long itemFlags = dirtyFlags & 10L;
        if (itemFlags != 0L) {
            this.titleView.setVisibility(titleVisibility);
            // Count goes to the included row and name into totalView; priceView gets no value in
            // this pass.
            this.countLayout.setText(count);
            TextViewBindingAdapter.setText(this.totalView, name);
        }

        if (listenerFlags != 0L) {
            this.countLayout.setClickListener(clickListener);
        }

        // Runs the count row's pending bindings now so the text and listener set above reach its
        // views in the same pass.
        executeBindingsOn(this.countLayout);
    }

    @Override
    public void setItem(Kit item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.countLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 replaces other bits; 8 is in both masks, so the next pass rewrites item
            // and listener views together.
            this.mDirtyFlags = 8L;
        }

        this.countLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included count row, the single observed field passed to the super
        // constructor.
        switch (localFieldId) {
            case 0:
                return this.onFieldChange((CountLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included row observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.countLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            this.setItem((Kit) variable);
        } else {
            if (BR.clickListener != variableId) {
                return false;
            }

            this.setClickListener((View.OnClickListener) variable);
        }

        return true;
    }

    private BasketItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding indexes: 3 title, 4 count row, 2 price, 5 total, 0 root, 1 count container; 1 is
        // the observed field count.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[3], (CountLayoutBinding) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5]);
        // Clears the markers mapBindings used to locate these views.
        this.titleView.setTag(null);
        this.setContainedBinding(this.countLayout);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.countContainer = (ConstraintLayout)bindings[1];
        this.countContainer.setTag(null);
        this.priceView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // Forces the first full bind once all views are wired.
        this.invalidateAll();
    }
}
