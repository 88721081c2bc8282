/*
 * Shows one ToggleEntry in a single text view: the entry's name becomes the text and its checked
 * state becomes the view's selected state. setItem stores the entry, sets bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2 to force a full pass. executeBindings takes and clears both
 * bits under the lock and rewrites the view when either was set.
 */
package app.image;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ids4.BindingVariables;

public class ItemBindingImpl extends ItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static  {
        sIncludes = null;
        sViewsWithIds = null;
    }


    private final androidx.appcompat.widget.AppCompatTextView titleView;

    private long dirtyFlags = -1L;

    public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout is expected to hold exactly one bound view, the root text view at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.titleView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean itemChecked = false;
        app.menu.items.ToggleEntry item = this.item;
        // 0x1 is a new item and 0x2 a full refresh, so the view is updated when either bit is
        // present.
        long dirtyFlags3 = dirtyFlags & 0x3L;
        if (dirtyFlags3 != 0L) {
            // A null item binds as null text and not selected.
            if(item != null) {
                // read item.name
                itemName = item.getName();
                // read item.checked
                itemChecked = item.getChecked();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The selected state is set before the text, and both are written on every pass that
            // matches the mask.
            databinding.BindingAdaptersKt.setSelectedState(this.titleView, itemChecked);
            TextViewBindingAdapter.setText(this.titleView, itemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
        	// This assignment drops any pending 0x1, which is harmless because 0x2 already
        	// triggers the same update.
        	dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((app.menu.items.ToggleEntry) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The item is stored before the bit is set, so the pass that the bit triggers reads the new
     * entry.
     */
    @Override
    public void setItem(app.menu.items.ToggleEntry Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
