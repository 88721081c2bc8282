/*
 * Concrete basket layout binding that maps the root into four slots: 0 the root ConstraintLayout,
 * 1 the toolbar include, 2 the button include, 3 the frame container. It binds no variables of its
 * own. Instead, executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner forward
 * to both includes. dirtyFlags uses bit 1 for a change in the button include, bit 2 for the
 * toolbar include and bit 4 for a full invalidation.
 */
package app.ui.binding4;

import app.menu.ErrorLayoutIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import databinding.BasketButtonBinding;

import feature.dishlist.resources.DishListConstants;
import feature.dishlist.resources.DishListLayoutIds;
import feature.dishlist.resources.MenuIds;

public class BasketLayoutBindingImpl extends BasketLayoutBinding {

    @NonNull
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;

    static {
        INCLUDES = new IncludedLayouts(4);
        // Both includes hang under the root view in slot 0, and their bindings go to slots 1 and 2
        // respectively.
        INCLUDES.setIncludes(0, new String[]{"category_transient_toolbar", "new_basket_button_layout"},
                new int[]{1, 2}, new int[]{DishListLayoutIds.category_transient_toolbar, ErrorLayoutIds.new_basket_button_layout});
        VIEWS = new SparseIntArray();
        // The frame container has no include; VIEWS maps its view id to slot 3 so mapBindings puts
        // it there.
        VIEWS.put(MenuIds.frame_container, 3);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 4.
     */
    private long dirtyFlags = -1L;

    private BasketLayoutBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Field count 2 gives field id 0 to the button and id 1 to the toolbar, matching the
        // switch in onFieldChange.
        super(_bindingComponent, _root, 2, (ToolbarBinding) bindings[1], (FrameLayout) bindings[3],
                (ConstraintLayout) bindings[0], (BasketButtonBinding) bindings[2]);
        // Both includes are registered as contained, so their rebind requests go through this
        // parent.
        this.setContainedBinding(this.includedToolbar);
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.includedButton);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    public BasketLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions of its own, binding only clears the flags and then runs each
            // include's pending bindings.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
        ViewDataBinding.executeBindingsOn(this.includedButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any pending work in either include counts as pending here; the toolbar is checked first.
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.includedButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits just above the two per-include bits, so a full invalidation is never
            // confused with a single include change.
            dirtyFlags = 4;
        }
        // Both children are invalidated as well, so a full rebind refreshes the whole tree.
        this.includedToolbar.invalidateAll();
        this.includedButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field id 0 is the button and field id 1 is the toolbar; any other id is ignored.
                return onButtonChanged((BasketButtonBinding) object, fieldId);
            case 1:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onButtonChanged(BasketButtonBinding includedButton, int fieldId) {
        // Only the NONE field id marks the button bit; any other id returns false.
        if (fieldId == DishListConstants.NONE) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding includedToolbar, int fieldId) {
        // Same rule as for the button, but it sets bit 2.
        if (fieldId == DishListConstants.NONE) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this parent.
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
        this.includedButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and its value dropped, since nothing here is bound to a
        // variable.
        return true;
    }
}
