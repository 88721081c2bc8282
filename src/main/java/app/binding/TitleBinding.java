/*
 * Shows a GiftItem's name in a text view that is also the layout's root. setItem stores the item
 * in the inherited item field, sets bit 0x1 and requests a rebind. executeBindings then copies
 * item.getName() into the view, or null when no item is bound. No observable is registered, so a
 * changed name on the same item reaches the view only on a pass started by setItem or
 * invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.constants.TypeConstants;
import app.ui.items.CheckoutItem.GiftItem;

@SuppressWarnings("unchecked")
public class TitleBinding extends ContainedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    // runtime
    private long mDirtyFlags = -1L;

    private TitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        // With a single slot, bindings[0] is the root view itself, which is the text view.
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public TitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        GiftItem item = this.item;
        // item.name
        java.lang.String itemName = null;

        // Mask 3 covers setItem (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemName);
        }
    }

    public void setItem(@Nullable GiftItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 drives the first pass started from the constructor.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only TYPE_ITEM is accepted; any other id returns false.
        if (TypeConstants.TYPE_ITEM == variableId) {
            setItem((GiftItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
