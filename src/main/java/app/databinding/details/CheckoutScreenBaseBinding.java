/*
 * Declares the included-layout bindings and the FrameLayout a checkout screen exposes as public
 * final fields, filled once by the constructor, together with a protected view model slot. A
 * subclass maps the inflated views into these fields and implements setToolbarViewModel to store
 * the model and schedule a rebind.
 */
package app.databinding.details;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.page.TitleViewModel;
import databinding.BasketButtonBinding;
import databinding.SingleViewBinding;
import databinding.ToolbarBinding;

public abstract class CheckoutScreenBaseBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setToolbarViewModel and read at the start of each executeBindings
     * pass.
     */
    protected TitleViewModel toolbarViewModel;
    public final ToolbarBinding transientToolbar;
    public final FrameLayout container;
    public final BasketButtonBinding toolbarShadow;
    public final SingleViewBinding basketButtonLayout;

    protected CheckoutScreenBaseBinding(Object component, View view, int localFieldCount, ToolbarBinding transientToolbar, FrameLayout container, BasketButtonBinding toolbarShadow, SingleViewBinding basketButtonLayout) {
        super(component, view, localFieldCount);
        this.transientToolbar = transientToolbar;
        this.container = container;
        this.toolbarShadow = toolbarShadow;
        this.basketButtonLayout = basketButtonLayout;
    }

    public abstract void setToolbarViewModel(TitleViewModel viewModel);
}
