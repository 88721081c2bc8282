/*
 * Binds a HeaderItem's text onto the layout's only view, a root TextView, and hides that view when
 * the text is empty. setItem stores the item, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock, then
 * applies both the text and the visibility whenever either bit was set. No observable fields are
 * registered, so only those two calls schedule an update.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import feature.BR;

import app.ui.state.ChatListItem.HeaderItem;

public class EmptyTextBindingImpl extends EmptyTextBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before any bind; the
     * constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    private final TextView mboundView0;

    public EmptyTextBindingImpl(DataBindingComponent component, View root) {
        // Only one view is mapped (slot 0, the root), and there are no includes or ID-only views.
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private EmptyTextBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // A localFieldCount of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(component, root, 0);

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
            setItem((HeaderItem) variable);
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
        boolean flag = false;
        HeaderItem item = this.item;
        int mboundView0VISIBLEViewGONE = 0;

        if ((dirtyFlags & 3L) != 0L) {


            if (item != null) {
                itemText = item.getText();
            }



            if (itemText != null) {
                // The flag is true only for an exactly empty string. A null item or null text
                // leaves it false, so the view stays VISIBLE and receives null text.
                flag = itemText.equals("");
            }


            if ((dirtyFlags & 3L) != 0L) {
                // Bits 4 and 8 only record the chosen branch in the local copy; later steps test
                // only mask 3.
                dirtyFlags |= flag ? 8L : 4L;
            }

            // For example, text "" gives GONE, while text "Today" or null text gives VISIBLE.
            mboundView0VISIBLEViewGONE = flag ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView0, itemText);
            this.mboundView0.setVisibility(mboundView0VISIBLEViewGONE);
        }
    }

    public void setItem(HeaderItem Item) {
        // The item is stored before the bit is set, so any rebind triggered by the flag reads the
        // new item.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
