package ru.t1l.feature.warning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.engineering2.EngineeringModeViewModel;
import ru.ollis.R;

/**
 * Binding for warning_view_layout: the warning line shown above the menu.
 */
public abstract class WarningViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView warningView;

    @Bindable
    protected EngineeringModeViewModel viewModel;

    protected WarningViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView warningView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.warningView = warningView;
    }

    public abstract void setViewModel(@Nullable EngineeringModeViewModel viewModel);

    @Nullable
    public EngineeringModeViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static WarningViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.warning_view_layout, root, attachToRoot);
    }

    @NonNull
    public static WarningViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.warning_view_layout, null, false);
    }
}
