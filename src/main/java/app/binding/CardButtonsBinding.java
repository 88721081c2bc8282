/*
 * Binds a delivery item to a frame that wraps a linear layout holding one included two-button
 * layout, and passes the item's buttons model down to that nested binding. setItem or setVariable
 * stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the dirty
 * bits, pushes the buttons model into the child and runs the child's bindings in the same pass.
 * Invalidation, pending-binding checks and the lifecycle owner are all forwarded to the child as
 * well.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.constants.CartBindingIds;
import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;

public class CardButtonsBinding extends ModelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots. Slot 1, the linear layout, hosts the include, and the
        // include's binding lands in slot 2, which the constructor casts to ItemBindingBase.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"two_buttons_layout"},
            new int[] {2},
            new int[] {CartBindingIds.TWO_BUTTONS_LAYOUT});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
    @NonNull
    private final ItemBindingBase includedBinding;
    // Java generated fields
    private long mDirtyFlags = -1L;

    public CardButtonsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.linearLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.linearLayout.setTag(null);
        this.includedBinding = (ItemBindingBase) bindings[2];
        // Registers the included binding as contained by this one, which ViewDataBinding uses to
        // route the child's rebind requests through this binding.
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Together with the item bit 0x1 it forms the 0x3
                // mask that executeBindings tests, so either bit reapplies the buttons model.
                mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable id is accepted and any other id returns false. A value of another
        // type fails the cast with a ClassCastException.
        if (TypeConstants.TYPE_ITEM == variableId) {
            setItem((CheckoutItem.DeliveryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CheckoutItem.DeliveryItem Item) {
        this.viewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside the item after setItem never
        // trigger a rebind by themselves; call setItem or invalidateAll again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means a setItem that arrives during
            // this pass sets fresh bits and schedules another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        app.ui.items.CheckoutItem.DeliveryItem viewModel = this.viewModel;
        // button model
        app.ui.items.TwoButtonsModel buttonModel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the buttons model null, so the child is cleared rather than
                // keeping stale buttons.
                if (viewModel != null) {
                    // read viewModel.getButtonsModel()
                    buttonModel = viewModel.getButtonsModel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.includedBinding.setItem(buttonModel);
        }
        // Runs the child's pending bindings now, so both layouts are updated in the same pass.
        executeBindingsOn(includedBinding);
    }
}
