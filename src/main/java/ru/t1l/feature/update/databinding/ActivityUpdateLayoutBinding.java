package ru.t1l.feature.update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.ollis.R;
import viewmodel.UpdateViewModel;

/**
 * Binding for activity_update_layout: the update message and the update button.
 */
public abstract class ActivityUpdateLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView updateText;

    @NonNull
    public final Button updateButton;

    @Bindable
    protected UpdateViewModel viewModel;

    protected ActivityUpdateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView updateText, Button updateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateText = updateText;
        this.updateButton = updateButton;
    }

    public abstract void setViewModel(@Nullable UpdateViewModel viewModel);

    @Nullable
    public UpdateViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_update_layout, root, attachToRoot);
    }

    @NonNull
    public static ActivityUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_update_layout, null, false);
    }
}
