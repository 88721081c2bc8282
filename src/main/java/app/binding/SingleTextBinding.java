/*
 * Binds a layout whose only view is a text view, and sets that text to null whenever the binding
 * is dirty. setHandler sets bit 1 of mDirtyFlags and invalidateAll sets the value to 2.
 * executeBindings reads and zeroes the flags under the lock, then calls setText with null if
 * either bit is set. No observable fields are tracked, so onFieldChange always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;

public class SingleTextBinding extends BaseDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final AppCompatTextView textView;

    public SingleTextBinding(DataBindingComponent dataBindingComponent, View view) {
        // Maps the single root view at index 0, with no included layouts and no id lookups.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 3 covers both bits, so flags 1 after setHandler and flags 2 after invalidateAll
        // both lead to the setText call.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Any id other than TYPE_ITEM returns false; for TYPE_ITEM the passed object is not used,
        // and setHandler receives null.
        if (TypeConstants.TYPE_ITEM != variableId) {
            return false;
        }
        setHandler(null);
        return true;
    }

    /**
     * The argument is not stored; the call only sets bit 1, notifies TYPE_ITEM observers and
     * schedules a rebind.
     */
    public void setHandler(CheckoutItem abstractItem) {
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }

    private SingleTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Zero local fields, which matches onFieldChange always returning false.
        super(dataBindingComponent, view, 0);
        // invalidateAll at the end of the constructor overwrites this value and leaves only bit 2.
        this.mDirtyFlags = -1L;
        AppCompatTextView appCompatTextView = (AppCompatTextView) boundViews[0];
        this.textView = appCompatTextView;
        appCompatTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
