/*
 * Copies a TextItem's text into the text view inside a FrameLayout. setItem stores the item in
 * viewModel, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. On either bit,
 * executeBindings reads item.getText() and passes it to the text view; when no item is bound, the
 * view gets null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.constants.TypeConstants;
import app.ui.items.CheckoutItem.TextItem;

@SuppressWarnings("unchecked")
public class FrameTextBinding extends TextItemBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView textView;
    // runtime
    private long mDirtyFlags = -1L;

    private FrameTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // No observable fields are tracked, so zero local field slots are reserved.
        super(bindingComponent, root, 0);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.textView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FrameTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: the frame at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change made during the pass starts
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        TextItem item = viewModel;
        // item.text
        java.lang.String itemText = null;

        // Mask 3 accepts both setItem (0x1) and invalidateAll (0x2); either one leads to the same
        // full refresh of the text.
        if ((dirtyFlags & 3L) != 0) {



                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemText);
        }
    }

    public void setItem(@Nullable TextItem item) {
        this.viewModel = item;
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
            // This assignment overwrites any pending bits, which loses nothing, because bit 0x2
            // alone passes mask 3.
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
        if (TypeConstants.TYPE_ITEM == variableId) {
            setItem((TextItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
