package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import java.util.List;
import ru.ollis.R;

/**
 * Base for the three check box panel (buttons_panel).
 */
public abstract class DishDetails extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox first;

    @NonNull
    public final AppCompatCheckBox second;

    @NonNull
    public final AppCompatCheckBox third;

    @Bindable
    protected CompoundButton.OnCheckedChangeListener checkedListener;

    @Bindable
    protected List items;

    protected DishDetails(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox first, AppCompatCheckBox second, AppCompatCheckBox third) {
        super(_bindingComponent, _root, _localFieldCount);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public abstract void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener checkedListener);

    @Nullable
    public CompoundButton.OnCheckedChangeListener getCheckedListener() {
        return checkedListener;
    }

    public abstract void setItems(@Nullable List items);

    @Nullable
    public List getItems() {
        return items;
    }

    @NonNull
    public static DishDetails inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.buttons_panel, root, attachToRoot);
    }

    @NonNull
    public static DishDetails inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.buttons_panel, null, false);
    }
}
