/*
 * Binds a ButtonListItem onto a FrameLayout containing a RecyclerView and a TextView. The item's
 * list goes to the RecyclerView through RecyclerBindings.submitSimpleItems, and its date goes to
 * the TextView. setItem sets dirty bit 1 and invalidateAll sets bit 2. executeBindings takes and
 * clears the flags under the lock, and on either bit it reads both values and pushes them
 * together. No observable fields are registered, so changes inside an item show only after setItem
 * or invalidateAll.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import feature.BR;

import app.recycler.bind.RecyclerBindings;

import app.ui.state.ChatListItem.ButtonListItem;

import java.util.List;

public class ListItemBindingImpl extends ListBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so a binding reports pending work until the constructor's
     * invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final RecyclerView mboundView1;
    private final TextView mboundView2;

    public ListItemBindingImpl(DataBindingComponent component, View root) {
        // Three tagged views are mapped: slot 0 is the root FrameLayout, 1 the RecyclerView and 2
        // the TextView.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // A localFieldCount of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(component, root, 0);
        mboundView0 = (FrameLayout) objects[0];


        mboundView0.setTag((Object) null);
        mboundView1 = (RecyclerView) objects[1];
        mboundView1.setTag((Object) null);
        mboundView2 = (TextView) objects[2];
        mboundView2.setTag((Object) null);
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
            setItem((ButtonListItem) variable);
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
        String date = null;
        ButtonListItem item = this.item;
        List items = null;

        if ((dirtyFlags & 3L) != 0L) {



            // A null item leaves both the date and the list null, and both are still pushed: the
            // recycler is handed null and the text view's text is cleared.
            if (item != null) {
                // read item.date
                date = item.getDate();
                // read item.items
                items = item.getItems();
            }


        }
        if ((dirtyFlags & 3L) != 0L) {
            // The list and the date are always written together, so a change to either one
            // re-submits the whole list.
            RecyclerBindings.submitSimpleItems(this.mboundView1, items);
            TextViewBindingAdapter.setText(this.mboundView2, date);
        }
    }

    public void setItem(ButtonListItem Item) {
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
