/*
 * Shows a ProductAddonItem's name in the title and hands its count model to the included count
 * layout binding. State lives in mDirtyFlags: setData sets bit 2, invalidateAll sets the value to
 * 4, and a change signal from the included binding sets bit 1. executeBindings takes and clears
 * the flags under the lock, then rebinds the views only when bit 2 or 4 is set. Every pass ends by
 * flushing the included binding. Lifecycle owner and invalidation are also passed down to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.constants.CartBindingIds;
import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;
import app.ui.items.CountModel;

public class CountSectionBindingImpl extends CountSectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout root;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        // The root view at index 0 includes the count_layout layout, whose binding goes to index 2
        // of the bound-view array; the title sits at index 1.
        includedLayouts.setIncludes(0, new String[]{"count_layout"}, new int[]{2}, new int[]{CartBindingIds.countLayout});
        sViewsWithIds = null;
    }

    public CountSectionBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Maps the three views of the layout into an array, then hands that array to the private
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Only a change reported as TYPE_NONE marks this binding dirty (bit 1) and returns true; any
     * other field id is ignored and returns false.
     */
    private boolean onChangeCountLayout(ToolbarBaseBinding toolbarBaseBinding, int fieldId) {
        if (fieldId != TypeConstants.TYPE_NONE) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private CountSectionBindingImpl(DataBindingComponent databindingcomponent, View view, Object[] boundViews) {
        super(databindingcomponent, view, 1,
                (ToolbarBaseBinding) boundViews[2],
                (TextView) boundViews[1]);
        // invalidateAll at the end of the constructor overwrites this all-bits value and leaves
        // only bit 4.
        mDirtyFlags = -1L;
        // Registers the included binding so it is tracked as part of this one.
        setContainedBinding(countLayout);
        root = (ConstraintLayout) boundViews[0];
        root.setTag(null);
        title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        CountModel countModel;
        long mDirtyFlags;
        String name;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CheckoutItem.ProductAddonItem data = mData;
        // Mask 6 covers bit 2 (setData) and bit 4 (invalidateAll). With flags 1 alone, 1 & 6 = 0,
        // so the title and count model are not rebound.
        long dirtyFlags = (mDirtyFlags & 6L);
        countModel = null;
        if ((dirtyFlags) != 0L) {
            // A null item clears the title and passes a null count model to the included binding.
            if (data != null) {
                name = data.getName();
                countModel = data.getCountModel();
            } else {
                name = null;
            }
        } else {
            name = null;
        }

        if (dirtyFlags != 0L) {
            this.countLayout.setItem(countModel);
            TextViewBindingAdapter.setText(this.title, name);
        }

        // Runs the included binding's pending bindings on every pass, even when this binding's own
        // data is unchanged.
        ViewDataBinding.executeBindingsOn(this.countLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // zero.
        if (this.countLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped; 4 still falls inside the mask
            // 6 that executeBindings checks.
            this.mDirtyFlags = 4;
        }
        this.countLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return switch (localFieldId) {
            default -> false;
            case 0 -> this.onChangeCountLayout((ToolbarBaseBinding) obj, fieldId);
        };
    }

    public void setData(CheckoutItem.ProductAddonItem addonItem) {
        this.mData = addonItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        // Notifies TYPE_ITEM observers first, then schedules a rebind that runs later rather than
        // inside this call.
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleowner) {
        super.setLifecycleOwner(lifecycleowner);
        this.countLayout.setLifecycleOwner(lifecycleowner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only TYPE_ITEM is accepted, and its value must be a ProductAddonItem or null, otherwise
        // the cast throws.
        if (TypeConstants.TYPE_ITEM == variableId) {
            this.setData((CheckoutItem.ProductAddonItem) obj);
            return true;
        }
        return false;
    }
}
