/*
 * Shows a WarningItem's observable text in one status view and hides that view while the text is
 * null. setItem stores the item and requests a rebind. executeBindings reads item.getText(),
 * registers that ObservableField in slot 0 and copies its current value to the view. Later changes
 * to the field come back through onFieldChange and onTextStateChanged, which set a dirty bit so
 * the next pass reads the value again.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.constants.TypeConstants;
import app.ui.items.CheckoutItem.WarningItem;

@SuppressWarnings("unchecked")
public class EmptyStateBinding extends TextBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView statusText;
    // runtime
    private long mDirtyFlags = -1L;

    private EmptyStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One local field slot is reserved for the observed text field.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public EmptyStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    /**
     * A callback carrying TYPE_NONE sets bit 0x1 and returns true, which makes the library
     * schedule a rebind; callbacks with any other field id are ignored.
     */
    private boolean onTextStateChanged(androidx.databinding.ObservableField<java.lang.String> item, int fieldId) {
        if (fieldId == TypeConstants.TYPE_NONE) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        WarningItem item = viewModel;
        // item.text.get() == null
        boolean itemTextGetJavaLangObjectNull = false;
        // item.text
        androidx.databinding.ObservableField<java.lang.String> itemText = null;
        // item.text.get()
        java.lang.String itemTextGet = null;
        // if (item.text.get() == null) { View.GONE } else { View.VISIBLE }
        int ifItemTextGetJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // Mask 0x7 joins a text change (0x1), setItem (0x2) and invalidateAll (0x4); any one of
        // them refreshes both the visibility and the text.
        if ((dirtyFlags & 0x7L) != 0) {







                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                }
            // Registering on every pass moves the observer to the new item's field when the item
            // is replaced; with a null item, the slot is registered with null.
            updateRegistration(0, itemText);


            if ((itemText) != (null)) {


                itemTextGet = itemText.get();
            }
            // Example: the text "Hello" leaves the view visible and showing "Hello", while a null
            // value or a null item hides the view with GONE.
            itemTextGetJavaLangObjectNull = (itemTextGet) == (null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (itemTextGetJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read if (item.text.get() == null) { View.GONE } else { View.VISIBLE }
            ifItemTextGetJavaLangObjectNullViewGONEViewVISIBLE = ((itemTextGetJavaLangObjectNull) ? (8) : (0));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.statusText.setVisibility(ifItemTextGetJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemTextGet);
        }
    }

    public void setItem(@Nullable WarningItem Item) {
        this.viewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone is set here, and it is enough to drive the first full pass started
            // from the constructor.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; a change reported for any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onTextStateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only TYPE_ITEM is accepted; any other id returns false.
        if (TypeConstants.TYPE_ITEM == variableId) {
            setItem((WarningItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
