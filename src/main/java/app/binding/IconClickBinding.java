/*
 * Binds a DeleteCardItem to a row, showing its name-resource string in the label and running its
 * onClick action when the root layout is tapped. setViewModel sets dirty bit 0x1 and invalidateAll
 * sets 0x2. executeBindings clears both under the lock, refreshes the label for either bit and
 * attaches the click listener only for 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.constants.Ids2;
import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;
import kotlin.jvm.functions.Function0;
import ui.text.ClickHandler;

public class IconClickBinding extends IconLabelBinding2  implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    private static final android.util.SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;

    static {
        // Slot 2 holds the icon passed to the superclass; slot 1 is the label and slot 0 the root.
        viewIdMap.put(Ids2.delete_card_icon, 2);
    }

    public IconClickBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private IconClickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1]
                );
        dirtyFlags = -1L;
               this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.labelView.setTag(null);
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
            // Assignment replaces any pending 0x1, which is harmless since the label's 0x3 mask
            // also matches 0x2.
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


    public void setViewModel(CheckoutItem.DeleteCardItem DeleteCardItem) {
        this.viewModel = DeleteCardItem;
        synchronized(this) {
            // Bit 0x1 refreshes only the label; the listener is untouched.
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
            setViewModel((CheckoutItem.DeleteCardItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int _internalCallbackOriginalMethodName, View _internalCallbackViewArg) {
		// The model is read when the row is tapped, so a later setViewModel takes effect without
		// re-attaching; a null model or null action ignores the tap.
		final CheckoutItem.DeleteCardItem item = this.viewModel;
		final boolean viewModelJavaLangObjectNull = (item) != (null);
		if (viewModelJavaLangObjectNull) {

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
        // Snapshot and reset under the lock, so bits set during this pass survive to the next.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelNameResource = null;
        app.ui.items.CheckoutItem.DeleteCardItem viewModel = this.viewModel;

        // With a null model, the label text becomes null.
        if ((dirtyFlags & 0x3L) != 0) {
                if(viewModel != null) {
                    viewModelNameResource = viewModel.getNameResource();
                }
        }

        // The listener is attached to the whole root, once per full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelNameResource);

        }
    }

}
