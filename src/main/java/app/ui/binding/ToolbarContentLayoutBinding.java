/*
 * Binds a ConstraintLayout root with ten views found by id and exposes them through
 * ToolbarContentBinding. mapBindings fills eleven slots, the root in slot 0 and the views in slots
 * 1 to 10, and the private constructor casts each slot to its type and passes them on. There are
 * no includes, variables or observed fields, so the dirty flag only marks a requested rebind, and
 * executeBindings clears it without touching any view.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIds;

public class ToolbarContentLayoutBinding extends ToolbarContentBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            null;
    private static final android.util.SparseIntArray SPARSE_VIEW_IDS =
            new android.util.SparseIntArray();

    static {
        // Each id gets its own slot from 1 to 10, and slot 0 is the root, which is why 11 is
        // passed to mapBindings.
        SPARSE_VIEW_IDS.put(ViewIds.toolbar, 1);
        SPARSE_VIEW_IDS.put(ViewIds.titleView, 2);
        SPARSE_VIEW_IDS.put(ViewIds.recyclerView, 3);
        SPARSE_VIEW_IDS.put(ViewIds.nameView, 4);
        SPARSE_VIEW_IDS.put(ViewIds.scrollView, 5);
        SPARSE_VIEW_IDS.put(ViewIds.flowLayout, 6);
        SPARSE_VIEW_IDS.put(ViewIds.constraintLayout, 7);
        SPARSE_VIEW_IDS.put(ViewIds.linearLayout, 8);
        SPARSE_VIEW_IDS.put(ViewIds.summaryView, 9);
        SPARSE_VIEW_IDS.put(ViewIds.priceView, 10);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolbarContentLayoutBinding(DataBindingComponent bindingComponent,
                                       @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, INCLUDES, SPARSE_VIEW_IDS));
    }
    private ToolbarContentLayoutBinding(DataBindingComponent bindingComponent, android.view.View root,
                                        Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example,
        // priceView is found in slot 10 but is the eighth argument, and the toolbar in slot 1 is
        // the last.
        super(bindingComponent, root, 0
                , (org.apmem.tools.layouts.FlowLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ScrollView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (ru.t1l.view.RubleFixTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag before setRootTag stores this binding on the view.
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
