/*
 * Abstract holder for the basket screen's views: a root ConstraintLayout, a FrameLayout container,
 * an included toolbar binding and an included button binding. All four fields are final and are
 * set once by the constructor from the subclass's mapped views. The two includes are marked
 * @Nullable, while the two plain views are @NonNull.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import databinding.BasketButtonBinding;

public abstract class BasketLayoutBinding extends ViewDataBinding {

    @Nullable
    public final ToolbarBinding includedToolbar;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final BasketButtonBinding includedButton;

    /**
     * _localFieldCount passes through to ViewDataBinding, which sizes the observed-field slots
     * with it.
     */
    protected BasketLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding includedToolbar, FrameLayout frameContainer,
                                  ConstraintLayout rootLayout, BasketButtonBinding includedButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedToolbar = includedToolbar;
        this.frameContainer = frameContainer;
        this.rootLayout = rootLayout;
        this.includedButton = includedButton;
    }
}
