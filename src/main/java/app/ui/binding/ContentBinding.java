/*
 * Concrete binding for a layout whose only bound view is the root. With no includes and no id map,
 * mapBindings returns a one-slot array, and the constructor keeps slot 0 as a ConstraintLayout.
 * There are no variables or observed fields, so the single dirty bit only records that
 * invalidateAll requested a rebind, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ContentBinding extends BaseContentBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    private final ConstraintLayout root;

    public ContentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, ContentBinding.sIncludes, ContentBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    private ContentBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The count 0 passed upward means no local fields are observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, view, 0);
        // The value -1 marks all bits dirty until invalidateAll narrows it to 1.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
