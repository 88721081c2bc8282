/*
 * Binds a discount entry of the checkout summary to two text views in a relative layout: the title
 * goes into the title view and the value into the label. setItem sets bit 0x1 and invalidateAll
 * sets 0x2, and executeBindings rewrites both texts whenever either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;

public class TitleSubtitleBinding extends SingleTextBinding3  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final android.widget.TextView titleView;
    // Java generated fields
    private long mDirtyFlags = -1L;

    public TitleSubtitleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots, found by tag only because no views are mapped by id. The
        // container is at 0, the title at 1 and the label at 2, which SingleTextBinding3 keeps as
        // its label field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
        );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag so that both texts are filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (TypeConstants.TYPE_ITEM == variableId) {
            // Only the item variable id is accepted; a value of another type fails the cast.
            setItem((CheckoutItem.CheckoutSummary.Discount2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CheckoutItem.CheckoutSummary.Discount2 Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are tracked, so a changed title or value shows only after setItem
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setItem that arrives during the
            // pass set new bits and schedule another rebind.
            mDirtyFlags = 0;
        }
        app.ui.items.CheckoutItem.CheckoutSummary.Discount2 item = this.item;
        java.lang.String itemTitle = null;
        java.lang.String itemValue = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both texts null, which clears the two views.
                if (item != null) {
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // read item.getValue()
                    itemValue = item.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemValue);
        }
    }
}
