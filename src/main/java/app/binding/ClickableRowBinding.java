/*
 * Binds a SelectionButtonItem to a row layout, setting the text view from the item's title and
 * running the item's onClick action when the inner ConstraintLayout is tapped. setViewModel raises
 * dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under
 * the instance lock, refreshes the text for either bit and attaches the click listener only for
 * 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.constants.Ids2;
import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;
import kotlin.jvm.functions.Function0;
import ui.text.ClickHandler;

public class ClickableRowBinding extends ImageTextBinding2  implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    private static final android.util.SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Pending-work bits, read and written only inside synchronized(this): 0x1 means a new model,
     * 0x2 means a full rebind.
     */
    private long dirtyFlags;

    private final LinearLayout rootLayout;

    private final ConstraintLayout contentLayout;

    private final View.OnClickListener clickListener;

    static {
        // The icon's id goes to slot 3 of the bindings array, which the constructor hands to the
        // superclass as the icon view.
        viewIdMap.put(Ids2.selection_icon, 3);
    }

    public ClickableRowBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 4 covers slots 0 to 3: root, content layout, text view and icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private ClickableRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                );
        dirtyFlags = -1L;
               this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        this.textView.setTag(null);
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
            // Assigns instead of OR-ing, so a pending 0x1 is dropped; nothing is lost, because the
            // 0x3 masks in executeBindings also match 0x2.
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


    public void setViewModel(CheckoutItem.SelectionButtonItem SelectionButtonItem) {
        this.viewModel = SelectionButtonItem;
        synchronized(this) {
            // Only bit 0x1 is set, so the title is refreshed but the listener is not re-attached.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only TYPE_ITEM is accepted; a non-null value of another type makes the cast throw
        // ClassCastException.
        if (TypeConstants.TYPE_ITEM == variableId) {
            setViewModel((CheckoutItem.SelectionButtonItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int _internalCallbackOriginalMethodName, View _internalCallbackViewArg) {
		// Reads the model at tap time, so the latest setViewModel wins; with no model or no
		// onClick action the tap does nothing.
		final CheckoutItem.SelectionButtonItem item = this.viewModel;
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
        // Snapshot and reset under the lock, so a setter that runs during this pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        app.ui.items.CheckoutItem.SelectionButtonItem viewModel = this.viewModel;

        // Matches either bit, e.g. 0x2 & 0x3 = 0x2 after invalidateAll; with a null model the
        // title stays null and setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if(viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
        }

        // Only a full rebind attaches the listener, and it stays attached across later model
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.contentLayout.setOnClickListener(clickListener);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTitle);

        }
    }

}
