/*
 * Binds a layout whose root is a ConstraintLayout holding a ViewPager, and exposes the pager
 * through the ViewPagerLayoutBinding base. The public constructor walks the view tree with
 * mapBindings into a two-slot array, with slot 0 for the root and slot 1 for the pager found by
 * id, then passes that array to the private constructor. The layout has no variables or observed
 * fields, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIds;

public class ConstraintPagerBinding extends ViewPagerLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    private static final android.util.SparseIntArray SPARSE_VIEW_IDS =
            new android.util.SparseIntArray();

    static {
        // The pager's view id maps to slot 1 and the root takes slot 0, so the array handed to
        // mapBindings has size 2.
        SPARSE_VIEW_IDS.put(ViewIds.viewPager, 1);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConstraintPagerBinding(DataBindingComponent bindingComponent,
                                  @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_VIEW_IDS));
    }
    private ConstraintPagerBinding(DataBindingComponent bindingComponent, android.view.View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.viewpager.widget.ViewPager) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 1; any non-zero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
