/*
 * Binds one category row. setModel and setListener store their value, set dirty bit 1 or 2, notify
 * the change and request a rebind. executeBindings takes a snapshot of the flags and writes the
 * row's views from the model. Clicks on the root come back through a ClickListener to onClick,
 * which hands the current model to the current listener.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoaders;
import androidx.databinding.adapters.TextViewBindingAdapter;

import menu.MenuItem;
import app.payment.payload.CategoryListAdapter;

import callback.ClickListener;

import databinding.BindingAdaptersKt;

import feature.dishlist.resources.DishListConstants;

public class ItemBindingImpl extends ItemBinding implements ClickListener.Listener {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final android.view.View.OnClickListener clickListener;

    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 4.
     */
    private long dirtyFlags = -1L;

    private ItemBindingImpl(DataBindingComponent _bindingComponent, View _root,
                            Object[] bindings) {
        // Field count 0: this row observes no fields, so onFieldChange never has work.
        super(_bindingComponent, _root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.setRootTag(_root);
        // Built once and reused; clicks reach onClick with source id 1.
        this.clickListener = new ClickListener(this, 1);
        // Setting bit 4 makes the first pass both fill the row from the model and attach the click
        // listener.
        this.invalidateAll();
    }

    public ItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter called during binding
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MenuItem modelItem = model;
        boolean itemSelected = false;
        String modelItemName = null;
        String modelItemIcon = null;
        // Mask 5 is model bit 1 plus invalidate bit 4. For example, after only setModel the flags
        // are 1, 1 & 5 = 1 updates the row, and 1 & 4 = 0 leaves the click listener alone.
        long itemName = dirtyFlags & 5;
        if (itemName != 0) {
            // A null model leaves the name and icon null and the selection false, so the row is
            // cleared rather than skipped.
            if (modelItem != null) {
                modelItemName = modelItem.getName();
                modelItemIcon = modelItem.getIcon();
                itemSelected = modelItem.isActive();
            }
        }

        if (itemName != 0) {
            ImageLoaders.loadImage(this.icon, modelItemIcon);
            BindingAdaptersKt.setSelectedState(rootLayout, itemSelected);
            TextViewBindingAdapter.setText(this.title, modelItemName);
        }
        // The click listener is attached only on a full invalidation, once per invalidateAll.
        if ((dirtyFlags & 4) != 0) {
            rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void setListener(@Nullable CategoryListAdapter.ItemSelectionListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 2 drives no view update, because onClick reads the listener field at click time.
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(DishListConstants.ITEM_PADDING);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable MenuItem model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(DishListConstants.ITEM_OFFSET);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no includes, so only this binding's own flags count.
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ITEM_OFFSET sets the model and ITEM_PADDING sets the listener; any other id returns
        // false.
        if (DishListConstants.ITEM_OFFSET == variableId) {
            setModel((MenuItem) variable);
        } else if (DishListConstants.ITEM_PADDING == variableId) {
            setListener((CategoryListAdapter.ItemSelectionListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both fields are read into locals first. The model is passed on even when it is null.
        MenuItem model = this.model;
        CategoryListAdapter.ItemSelectionListener listener = this.listener;
        if (listener != null) {
            listener.onItemSelected(model);
        }
    }
}
