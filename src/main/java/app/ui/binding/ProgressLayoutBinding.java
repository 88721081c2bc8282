/*
 * Binds a ConstraintLayout root that includes a dish screen and an error layout and also holds a
 * progress bar and a frame layout found by id. mapBindings fills five slots: 0 is the root, 1 and
 * 2 are the includes, and 3 and 4 are the views. The two includes are child bindings, so
 * invalidation, pending checks, execution and the lifecycle owner all fan out to them. Dirty bits
 * change only under this object's lock: 4 marks a full invalidation, while 1 and 2 mark
 * self-changes of the error and dish includes.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.ids.DishLayoutIds;
import app.ids.ViewIds;
import app.menu.ErrorLayoutIds;
import databinding.ErrorLayoutBinding;

public class ProgressLayoutBinding extends ProgressContainerBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(
                    5);
    private static final android.util.SparseIntArray SPARSE_VIEW_IDS =
            new android.util.SparseIntArray();

    static {
        // Both includes sit directly under slot 0. The parallel arrays pair dish_layout with slot
        // 1 and error_layout with slot 2.
        final String[] _includes0 = {"dish_layout", "error_layout"};
        final int[] _includeLayouts0 = {1, 2};
        final int[] _includeIds0 = {
                DishLayoutIds.dishLayout,
                ErrorLayoutIds.errorLayout};
        INCLUDES.setIncludes(
                0, _includes0, _includeLayouts0, _includeIds0);

        // Views found by id take the slots after the includes, which makes five in all and matches
        // the size passed to mapBindings.
        SPARSE_VIEW_IDS.put(ViewIds.progressBar, 3);
        SPARSE_VIEW_IDS.put(ViewIds.frameLayout, 4);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProgressLayoutBinding(DataBindingComponent bindingComponent,
                                 @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_VIEW_IDS));
    }
    private ProgressLayoutBinding(DataBindingComponent bindingComponent, android.view.View root,
                                  Object[] bindings) {
        // The local field count of 2 covers ids 0 (error layout) and 1 (dish layout), which
        // onFieldChange handles.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[4]
                , (BaseScreenBinding) bindings[1]
                , (android.widget.ProgressBar) bindings[3]
                , (ErrorLayoutBinding) bindings[2]);
        // Makes this binding the container of both includes, so their rebind requests are routed
        // through it.
        setContainedBinding(this.dishLayout);
        setContainedBinding(this.errorLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 4, although executeBindings here tests no bits. Any non-zero value only
                // keeps hasPendingBindings true.
                mDirtyFlags = 0x4L;
        }
        dishLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dishLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorLayoutChanged((ErrorLayoutBinding) object, fieldId);
            case 1 :
                return onDishLayoutChanged((BaseScreenBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR.self change counts: it sets bit 1 and returns true, while other field ids change
     * nothing.
     */
    private boolean onErrorLayoutChanged(ErrorLayoutBinding object, int fieldId) {
        if (fieldId == BR.self) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Applies the same rule to the dish layout but sets bit 2.
     */
    private boolean onDishLayoutChanged(BaseScreenBinding object, int fieldId) {
        if (fieldId == BR.self) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All bits are cleared at once, so bits 1, 2 and 4 lead to the same work: flushing both
        // includes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(dishLayout);
        ViewDataBinding.executeBindingsOn(errorLayout);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so both includes share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.dishLayout.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
