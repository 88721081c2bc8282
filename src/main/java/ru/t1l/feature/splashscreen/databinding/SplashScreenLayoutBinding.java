package ru.t1l.feature.splashscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.ollis.R;
import ru.t1l.feature.splashscreen.view.LoadingView;

/**
 * Binding for splash_screen_layout: the loading animation (loading_layout, loading_view) and the
 * banner container.
 */
public abstract class SplashScreenLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final FrameLayout bannerContainer;

    protected SplashScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout loadingLayout, LoadingView loadingView, FrameLayout bannerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.bannerContainer = bannerContainer;
    }

    @NonNull
    public static SplashScreenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.splash_screen_layout, root, attachToRoot);
    }

    @NonNull
    public static SplashScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.splash_screen_layout, null, false);
    }
}
