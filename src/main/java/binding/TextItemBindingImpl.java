/*
 * Binds a TextItem's text onto the layout's only view, a root TextView. setItem sets dirty bit 1
 * and invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock, then
 * writes the text whenever either bit was set. No observable fields are registered, so changes
 * inside an item appear only after setItem or invalidateAll.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import feature.BR;

import app.ui.state.ChatListItem.TextItem;

public class TextItemBindingImpl extends TextItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so a binding reports pending work until the constructor's
     * invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    private final TextView mboundView0;

    public TextItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private TextItemBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0);

        // Only one view is mapped (slot 0, the root), and there are no includes or ID-only views.
        mboundView0 = (TextView) objects[0];

        mboundView0.setTag((Object) null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((TextItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String itemText = null;
        TextItem itemItem = item;

        if ((dirtyFlags & 3L) != 0L) {


            // A null item leaves the text null, which is still written and clears the view's text.
            if (itemItem != null) {
                itemText = itemItem.getText();
            }


        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(mboundView0, itemText);
        }
    }

    public void setItem(TextItem Item) {
        // The item is stored before the flag is set, so the rebind requested below reads the new
        // item.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
