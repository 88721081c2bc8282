/*
 * Abstract base for the two-checkbox layout. It holds both checkboxes and their dividers plus two
 * bindable variables. Their setters are left to a subclass, which implements them by marking a
 * dirty bit and requesting a rebind.
 */
package databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class CheckBoxesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox firstCheckBox;
    @NonNull
    public final AppCompatCheckBox secondCheckBox;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    /**
     * One listener serves both checkboxes; the subclass wraps it in a relay.
     */
    @Bindable
    protected CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * Raw list whose first two elements are read as strings for the checkbox texts; later elements
     * are ignored.
     */
    @Bindable
    protected List items;

    protected CheckBoxesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox, View firstDivider, View secondDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    public abstract void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener checkedListener);

    public abstract void setItems(@Nullable List items);
}
