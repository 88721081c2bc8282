/*
 * Binds one ButtonListItem.Button onto a root Button. It sets the button's text, marks it selected
 * when the state is SELECTED, and enables it recursively only when the state is NORMAL. A
 * LogHandler, built with this binding as its ClickCallback and id 1, is attached as the click
 * listener. onClick runs the item's onClick function when both the item and the function are
 * non-null. Item changes (bit 1) refresh the text and state, while the listener is attached only
 * on invalidate passes (bit 2).
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import feature.BR;

import app.ui.state.ChatListItem.ButtonListItem;
import app.ui.state.ChatListItem.ButtonListItem.Button.ButtonState;

import callback.LogHandler;

import databinding.BindingAdaptersKt;

import kotlin.Unit;

public class SelectableItemBindingImpl extends SelectableItemBinding implements LogHandler.ClickCallback {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so a binding reports pending work until the constructor's
     * invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    private final Button mboundView0;
    /**
     * Created once in the constructor and reused for every item; it is attached in
     * executeBindings, not at construction.
     */
    private final View.OnClickListener mCallback1;

    public SelectableItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private SelectableItemBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0);

        mboundView0 = (Button) objects[0];

        mboundView0.setTag((Object) null);
        setRootTag(root);

        // Assigned before invalidateAll requests the first rebind, whose bit 2 attaches this
        // listener to the button.
        mCallback1 = new LogHandler(this, 1);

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
            setItem((ButtonListItem.Button) variable);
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
        ButtonState itemState = null;
        ButtonListItem.Button itemItem = item;

        boolean flag1 = false;
        boolean flag2 = false;

        if ((dirtyFlags & 3L) != 0L) {


            if (itemItem != null) {
                itemState = itemItem.getState();
                itemText = itemItem.getText();
            }


            // SELECTED gives a button that is selected but disabled, and NORMAL one that is
            // enabled but not selected. A null item gives a null state, so both flags are false
            // and the button is neither.
            flag1 = itemState == ButtonState.SELECTED;

            flag2 = itemState == ButtonState.NORMAL;

        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(mboundView0, itemText);
            BindingAdaptersKt.setSelectedState(mboundView0, flag1);
            BindingAdaptersKt.setEnabledRecursive(mboundView0, flag2);
        }

        // Only bit 2 attaches the listener. setItem's bit 1 does not re-attach it, because onClick
        // reads the item at click time anyway.
        if ((dirtyFlags & 2L) != 0L) {
            mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int index, View view) {
        // The item is read when the click happens, so a click after setItem acts on the new item
        // even before the rebind runs.
        ButtonListItem.Button itemItem = item;

        boolean flag = itemItem != null;
        if (flag) {
            kotlin.jvm.functions.Function0 onClickAction = itemItem.getOnClick();

            boolean flag1 = onClickAction != null;
            if (flag1) {
                // The function's result is cast to Unit and discarded.
                Unit value = (Unit) onClickAction.invoke();
            }
        }
    }

    public void setItem(ButtonListItem.Button Item) {
        this.item = Item;
        // Bit 1 refreshes the text and state only; the click listener stays as it is.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
}
