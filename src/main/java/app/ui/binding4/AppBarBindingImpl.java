/*
 * Data binding for an AppBarLayout that holds a Toolbar with an included title layout. It binds no
 * variables of its own. Its work is to keep the included TitleBinding in step: invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner all forward to titleInclude.
 * dirtyFlags uses bit 1 for a change reported by the title include (local field 0) and bit 2 for a
 * full invalidation.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import feature.dishlist.resources.DishListConstants;
import feature.dishlist.resources.DishListLayoutIds;

public class AppBarBindingImpl extends ToolbarBinding {

    @NonNull
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;

    static {
        // Three binding slots: 0 the AppBarLayout, 1 the Toolbar, 2 the title include.
        INCLUDES = new IncludedLayouts(3);
        // The include sits inside the view in slot 1, and its binding lands in slot 2, which the
        // constructor casts to TitleBinding.
        INCLUDES.setIncludes(1, new String[]{"dishlist_toolbar_title"}, new int[]{2}, new int[]{DishListLayoutIds.dishlist_toolbar_title});
        VIEWS = null;
    }

    @NonNull
    private final AppBarLayout appBar;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 2.
     */
    private long dirtyFlags = -1L;

    private AppBarBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the title include, which onFieldChange
        // routes to onTitleChanged.
        super(_bindingComponent, _root, 1, (Toolbar) bindings[1], (TitleBinding) bindings[2]);
        this.appBar = (AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        this.toolbar.setTag(null);
        // Registering titleInclude as contained makes its rebind requests go through this parent.
        this.setContainedBinding(this.titleInclude);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    public AppBarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions of its own, so binding just clears the flags and runs the
            // child's pending bindings.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(titleInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts as pending for this binding.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; the title include is invalidated too before the
            // rebind is scheduled.
            dirtyFlags = 2;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((TitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(TitleBinding titleInclude, int fieldId) {
        // Only the NONE field id sets bit 1 and reports a change; any other field id is ignored
        // and returns false.
        if (fieldId == DishListConstants.NONE) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled and the value is dropped, since nothing here is
        // bound to a variable.
        return true;
    }
}
