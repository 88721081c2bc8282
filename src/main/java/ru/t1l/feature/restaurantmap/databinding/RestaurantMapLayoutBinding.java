package ru.t1l.feature.restaurantmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.yandex.mapkit.mapview.MapView;
import databinding.ErrorLayoutBinding;
import ru.ollis.R;

/**
 * Binding for restaurant_map_layout: the map, a progress bar and the error panel (header).
 */
public abstract class RestaurantMapLayoutBinding extends ViewDataBinding {
    @NonNull
    public final MapView mapview;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ErrorLayoutBinding header;

    protected RestaurantMapLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MapView mapview, ProgressBar progressBar, ErrorLayoutBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapview = mapview;
        this.progressBar = progressBar;
        this.header = header;
    }

    @NonNull
    public static RestaurantMapLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.restaurant_map_layout, root, attachToRoot);
    }

    @NonNull
    public static RestaurantMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.restaurant_map_layout, null, false);
    }
}
