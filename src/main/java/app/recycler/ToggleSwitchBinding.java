/*
 * Binds a ListItem.Checkbox two ways to a SwitchMaterial that is the row's root view: the
 * checkbox's checked state and text are pushed into the switch, and user toggles are written back
 * through an InverseBindingListener. setViewModel marks bit 1 of dirtyFlags and requests a rebind;
 * invalidateAll marks bit 2, and executeBindings clears the flags and applies what they mark. The
 * inverse listener is attached only on a bit-2 pass, which the constructor triggers once.
 */
package app.recycler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BindingIds;
import com.google.android.material.switchmaterial.SwitchMaterial;
import uistate.ListItem;

public class ToggleSwitchBinding extends ToggleItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Bit 1 means a new checkbox and bit 2 means a full rebind; mask 3 means either.
     */
    private long dirtyFlags;
    private InverseBindingListener mboundView0androidCheckedAttrChanged;
    private final SwitchMaterial mboundView0;
    private static final SparseIntArray viewIds = null;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        boolean z;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListItem.Checkbox checkbox = this.viewModel;
        // With no checkbox, the switch is reset to unchecked and its text cleared rather than left
        // showing the previous row.
        if ((j & 3) == 0 || checkbox == null) {
            z = false;
            str = null;
        } else {
            z = checkbox.getChecked();
            str = checkbox.getText();
        }
        if ((j & 3) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView0, z);
            TextViewBindingAdapter.setText(this.mboundView0, str);
        }
        if ((j & 2) != 0) {
            SwitchMaterial switchMaterial = this.mboundView0;
            InverseBindingListener inverseBindingListener = this.mboundView0androidCheckedAttrChanged;
            // No plain change listener is set; the inverse listener alone carries user toggles
            // back to the model.
            CompoundButtonBindingAdapter.setListeners(switchMaterial, (CompoundButton.OnCheckedChangeListener) null, inverseBindingListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Accepts only the item variable id; any other id returns false, so the caller knows the
        // variable was not handled.
        if (BindingIds.item != i) {
            return false;
        }
        setViewModel((ListItem.Checkbox) obj);
        return true;
    }

    public ToggleSwitchBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includes, viewIds));
    }

    private ToggleSwitchBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        // Created before invalidateAll so the first pass has a listener to attach. It reads
        // viewModel at toggle time, so swapping checkboxes needs no reattach, and a toggle with no
        // checkbox is dropped.
        this.mboundView0androidCheckedAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                boolean isChecked = ToggleSwitchBinding.this.mboundView0.isChecked();
                ListItem.Checkbox checkbox2 = ToggleSwitchBinding.this.viewModel;
                if (checkbox2 != null) {
                    checkbox2.setChecked(isChecked);
                }
            }
        };
        // Replaced by 2 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1;
        SwitchMaterial switchMaterial = (SwitchMaterial) objArr[0];
        this.mboundView0 = switchMaterial;
        switchMaterial.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setViewModel(ListItem.Checkbox checkbox) {
        this.viewModel = checkbox;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
}
