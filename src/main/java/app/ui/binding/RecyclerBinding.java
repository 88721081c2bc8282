/*
 * Binds a layout whose root view is itself a RecyclerView, so mapBindings needs a single slot and
 * no include or id table. The recycler is exposed through RecyclerLayoutBinding. With no variables
 * or observed fields, the dirty flag only marks a requested rebind, and executeBindings clears it
 * without touching any view.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerBinding extends RecyclerLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    private static final android.util.SparseIntArray SPARSE_VIEW_IDS =
            null;

    public RecyclerBinding(DataBindingComponent bindingComponent,
                           @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, INCLUDES, SPARSE_VIEW_IDS));
    }
    private RecyclerBinding(DataBindingComponent bindingComponent, android.view.View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]);
        // Clears the binding tag that mapBindings used for slot 0; setRootTag then stores this
        // binding on the same view.
        this.recyclerView.setTag(null);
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
