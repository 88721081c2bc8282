package ru.t1l.feature.region.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import databinding.ErrorLayoutBinding;
import region.RegionViewModel;
import ru.ollis.R;

/**
 * Binding for region_fragment_layout: the region list, a retry button and the error panel.
 */
public abstract class RegionFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final ErrorLayoutBinding errorView;

    @Bindable
    protected RegionViewModel viewModel;

    protected RegionFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Button retryButton, ErrorLayoutBinding errorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.errorView = errorView;
    }

    public abstract void setViewModel(@Nullable RegionViewModel viewModel);

    @Nullable
    public RegionViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RegionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.region_fragment_layout, root, attachToRoot);
    }

    @NonNull
    public static RegionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.region_fragment_layout, null, false);
    }
}
