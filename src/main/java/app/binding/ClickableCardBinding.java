/*
 * Shows a restaurant item as a selectable card. The name and time go into the two text views, the
 * selected flag drives the root layout's selected state, and a tap on the root runs the item's own
 * click function. setItem sets bit 0x1 and invalidateAll sets 0x2. executeBindings applies the
 * texts and the selection on either bit, but attaches the click listener only on 0x2. The click
 * path reads the item again at tap time, so the listener never has to be replaced when the item
 * changes.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.constants.Ids2;
import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;
import ui.text.ClickHandler;
import databinding.BindingAdaptersKt;
import kotlin.jvm.functions.Function0;

public class ClickableCardBinding extends ImageTextBinding3 implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon is found by its view id and stored in slot 3 rather than found by tag, and the
        // constructor passes that slot in as the icon view.
        sViewsWithIds.put(Ids2.ICON_ID, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // callbacks
    private final android.view.View.OnClickListener clickListener;
    // Java generated fields
    private long mDirtyFlags = -1L;

    public ClickableCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ClickableCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared once the views have been collected into their slots; the icon, which is
        // found by id, keeps its tag.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);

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
        // Only the item variable id is accepted and other ids return false. A value that is not a
        // restaurant item fails the cast.
        if (TypeConstants.TYPE_ITEM == variableId) {
            setItem((CheckoutItem.RestaurantItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CheckoutItem.RestaurantItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a changed name, time or selection shows only after
        // setItem or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.items.CheckoutItem.RestaurantItem item = this.item;
        java.lang.String itemName = null;
        java.lang.String itemTime = null;
        boolean itemSelected = false;


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the name and time stay null and selected stays false, so the
                // card is cleared and shown unselected.
                if (item != null) {
                    // read item.getName()
                    itemName = item.getName();
                    // read item.getTime()
                    itemTime = item.getTime();
                    // read item.isSelected()
                    itemSelected = item.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setSelectedState(this.rootLayout, itemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemTime);
        }
        // The listener is attached only on a full refresh (bit 0x2). It needs no update for each
        // item because onClick reads this.item itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // item
        app.ui.items.CheckoutItem.RestaurantItem item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getOnClick()
        Function0 itemOnClick = null;
        // item.getOnClick() != null
        boolean itemOnClickJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        // Both the item and its click function are optional; a tap when either one is null does
        // nothing.
        if (itemJavaLangObjectNull) {




            itemOnClick = item.getOnClick();
            itemOnClickJavaLangObjectNull = (itemOnClick) != (null);
            if (itemOnClickJavaLangObjectNull) {
                // Trigger callback
                itemOnClick.invoke();
            }
        }
    }
}
