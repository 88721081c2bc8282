/*
 * Holds references to a frame layout, a progress bar and the bindings of two included layouts (a
 * dish screen and an error layout). A subclass locates each one and passes it to the constructor,
 * which only stores the four references. The two include fields are bindings rather than views, so
 * callers reach the inner views through them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import databinding.ErrorLayoutBinding;

public abstract class ProgressContainerBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameLayout;
    @androidx.annotation.NonNull
    public final BaseScreenBinding dishLayout;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final ErrorLayoutBinding errorLayout;

    protected ProgressContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout frameLayout, BaseScreenBinding dishLayout
            , android.widget.ProgressBar progressBar, ErrorLayoutBinding errorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.dishLayout = dishLayout;
        this.progressBar = progressBar;
        this.errorLayout = errorLayout;
    }

}
