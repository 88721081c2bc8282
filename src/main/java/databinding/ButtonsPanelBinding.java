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
import androidx.databinding.library.baseAdapters.BR;
import java.util.List;

/**
 * Binding for buttons_panel: three check boxes whose titles come from items and whose changes go
 * to checkedListener.
 */
public class ButtonsPanelBinding extends DishDetails {
    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ButtonsPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ButtonsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[1], (AppCompatCheckBox) bindings[2], (AppCompatCheckBox) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.first.setTag(null);
        this.second.setTag(null);
        this.third.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.checkedListener == variableId) {
            setCheckedListener((CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (BR.titles == variableId) {
            setItems((List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkedListener);
        super.requestRebind();
    }

    @Override
    public void setItems(@Nullable List items) {
        this.items = items;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titles);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CompoundButton.OnCheckedChangeListener checkedListener = this.checkedListener;
        List items = this.items;
        if ((dirtyFlags & 0x1L) != 0 || (dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.first, checkedListener, null);
            CompoundButtonBindingAdapter.setListeners(this.second, checkedListener, null);
            CompoundButtonBindingAdapter.setListeners(this.third, checkedListener, null);
        }
        if ((dirtyFlags & 0x2L) != 0 || (dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.first, items != null && items.size() > 0 ? String.valueOf(items.get(0)) : null);
            TextViewBindingAdapter.setText(this.second, items != null && items.size() > 1 ? String.valueOf(items.get(1)) : null);
            TextViewBindingAdapter.setText(this.third, items != null && items.size() > 2 ? String.valueOf(items.get(2)) : null);
        }
    }
}
