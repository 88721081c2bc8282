/*
 * Binds an AddressItem to a row: the label shows the item's name, the root layout's selected state
 * follows isSelected, and tapping the root runs the item's onClick action. setViewModel sets dirty
 * bit 0x1 and invalidateAll sets 0x2. executeBindings applies the name and selected state for
 * either bit and attaches the click listener only for 0x2. The model field mData and the label
 * view come from the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.BindingAdaptersKt;
import app.constants.Ids2;
import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;
import kotlin.jvm.functions.Function0;
import ui.text.ClickHandler;

public class VisibilityTextBinding extends IconLabelBinding  implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    private static final android.util.SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;

    static {
        // Slot 2 holds the icon, passed to the superclass together with the text view in slot 1.
        viewIdMap.put(Ids2.address_icon, 2);
    }

    public VisibilityTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the text view at 1 and the icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private VisibilityTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1]
                );
        dirtyFlags = -1L;
               this.label.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // invalidate target path
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces a pending 0x1; both 0x3 masks still match 0x2, so nothing is
            // skipped.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    public void setViewModel(CheckoutItem.AddressItem AddressItem) {
        this.mData = AddressItem;
        synchronized(this) {
            // Refreshes only the name and selected state; the listener stays as it was attached.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only TYPE_ITEM; a non-null value of another type makes the cast throw.
        if (TypeConstants.TYPE_ITEM == variableId) {
            setViewModel((CheckoutItem.AddressItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int _internalCallbackOriginalMethodName, View _internalCallbackViewArg) {
		// Reads mData at tap time; a null model or a null onClick action makes the tap do nothing.
		final CheckoutItem.AddressItem item = this.mData;
		final boolean dataJavaLangObjectNull = (item) != (null);
		if (dataJavaLangObjectNull) {

			Function0 action = item.getOnClick();
			final boolean actionJavaLangObjectNull = (action) != (null);
			if (actionJavaLangObjectNull) {

				action.invoke();
			}
		}
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass stay pending for the
        // next.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean dataIsSelected = false;
        java.lang.String dataName = null;
        app.ui.items.CheckoutItem.AddressItem data = this.mData;

        // With a null model, the row is set to not selected and the label to null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if(data != null) {
                    dataName = data.getName();
                    dataIsSelected = data.isSelected();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.setSelectedState(this.rootLayout, dataIsSelected);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, dataName);

        }
        // The listener is attached once per full rebind and kept across model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);

        }
    }

}
