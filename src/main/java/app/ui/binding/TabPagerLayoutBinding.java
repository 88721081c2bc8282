/*
 * Binds a ConstraintLayout root holding a TabLayout and a ViewPager, and exposes both through
 * TabPagerBinding. mapBindings fills three slots: the root in slot 0, plus the two views found by
 * id. There are no includes, variables or observed fields, so the dirty flag only records that a
 * rebind was requested, and executeBindings just clears it.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIds;

public class TabPagerLayoutBinding extends TabPagerBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    private static final android.util.SparseIntArray SPARSE_VIEW_IDS =
            new android.util.SparseIntArray();

    static {
        // The tabs map to slot 1 and the pager to slot 2. Together with the root in slot 0 this
        // gives the size of 3 passed to mapBindings.
        SPARSE_VIEW_IDS.put(ViewIds.tabLayout, 1);
        SPARSE_VIEW_IDS.put(ViewIds.viewPager, 2);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TabPagerLayoutBinding(DataBindingComponent bindingComponent,
                                 @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_VIEW_IDS));
    }
    private TabPagerLayoutBinding(DataBindingComponent bindingComponent, android.view.View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]);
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
