package ru.t1l.feature.region.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import databinding.AppBarBinding;
import ru.ollis.R;

/**
 * Binding for region_activity_layout: the app bar (appBar) over the fragment container.
 */
public abstract class RegionActivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppBarBinding appBar;

    @NonNull
    public final FrameLayout container;

    protected RegionActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBinding appBar, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
    }

    @NonNull
    public static RegionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.region_activity_layout, root, attachToRoot);
    }

    @NonNull
    public static RegionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.region_activity_layout, null, false);
    }
}
