/*
 * Binds a list of labels and one checked-change listener to two checkboxes. setItems and
 * setCheckedListener each set their own dirty bit and request a rebind. executeBindings takes and
 * clears the bits under the lock, copies the first two list entries into the checkbox texts, and
 * routes both checkboxes' events through one shared CheckedChangeRelay that forwards to the
 * current listener.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import app.menu.BindingVariables;
import app.menu.IdConstants;

public class CheckBoxPairBinding extends CheckBoxesBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Bit 1 is the listener, bit 2 the items, and bit 4 a full refresh set by invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private CheckedChangeRelay checkedRelay;

    public CheckBoxPairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 and 2 the checkboxes found by binding tag, 3 and 4
        // the dividers found through viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private CheckBoxPairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Dividers are passed as slot 4 then slot 3, because viewIds maps firstDivider to 4 and
        // the base constructor takes firstDivider first.
        super(bindingComponent, root, 0, (AppCompatCheckBox)bindings[1], (AppCompatCheckBox)bindings[2], (View)bindings[4], (View)bindings[3]);
        this.firstCheckBox.setTag((Object)null);
        this.secondCheckBox.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CompoundButton.OnCheckedChangeListener checkedListener = this.checkedListener;
        List items = this.items;
        CheckedChangeRelay relay = null;
        String firstText = (String) null;
        String secondText = (String) null;
        // For example, after setCheckedListener the flags are 1, and 1 & 5 = 1, so the listener is
        // rebound while the texts are left alone.
        long listenerDirty = dirtyFlags & (long) (1 | 4);
        if (listenerDirty != 0L && checkedListener != null) {
            CheckedChangeRelay checkedRelay = this.checkedRelay;
            // The relay is created once and reused, so later listener changes only swap its
            // target.
            if (checkedRelay == null) {
                checkedRelay = new CheckedChangeRelay();
                this.checkedRelay = checkedRelay;
            }
            relay = checkedRelay.setListener(checkedListener);
        }

        long itemsDirty = dirtyFlags & (long) (2 | 4);
        if (itemsDirty != 0L && items != null) {
            // getFromList yields null for a missing index, so a one-item list leaves the second
            // checkbox without text.
            firstText = (String) ViewDataBinding.getFromList(items, 0);
            secondText = (String) ViewDataBinding.getFromList(items, 1);
        }

        // When items is null but dirty, both texts are set to null.
        if (itemsDirty != 0L) {
            TextViewBindingAdapter.setText(this.firstCheckBox, firstText);
            TextViewBindingAdapter.setText(this.secondCheckBox, secondText);
        }

        // With a null listener, relay stays null and both checkboxes are given no listener.
        if (listenerDirty != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, relay, null);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, relay, null);
        }

    }

    // 用于监听CheckBox是否被选中
    public void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.checkedListener);
        super.requestRebind();
    }
    // 设置text
    public void setItems(@Nullable List items) {
        this.items = items;
        synchronized(this) {
            this.dirtyFlags |= (long) 2;
        }

        this.notifyPropertyChanged(BindingVariables.items);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = (long) 4;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Unknown ids return false; the two known ids go through their setters, which also request a
     * rebind.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean ret;
        if (BindingVariables.checkedListener == variableId) {
            this.setCheckedListener((CompoundButton.OnCheckedChangeListener)variable);
            ret = true;
        } else {
            if (BindingVariables.items != variableId) {
                return false;
            }

            this.setItems((List)variable);
            ret = true;
        }

        return ret;
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(IdConstants.secondDivider, 3);
        viewIds.put(IdConstants.firstDivider, 4);
    }

    // 用于响应CheckBox被选中
    public static class CheckedChangeRelay implements CompoundButton.OnCheckedChangeListener {
        @Nullable
        private CompoundButton.OnCheckedChangeListener listener;

        public CheckedChangeRelay() {
        }

        /**
         * Returning null for a null target lets the caller detach the checkboxes instead of
         * attaching a relay with nothing to forward to.
         */
        public CheckedChangeRelay setListener(CompoundButton.OnCheckedChangeListener newListener) {
            this.listener = newListener;
            return newListener == null ? null : this;
        }

        /**
         * Passes the checkbox and its new state through unchanged.
         */
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            this.listener.onCheckedChanged(compoundButton, checked);
        }
    }
}
