/*
 * An abstract data-binding class for the checkout layout. It exposes the root ConstraintLayout, a
 * content FrameLayout, three text views and the included error layout binding as final fields. It
 * also holds a CheckoutViewModel variable, and subclasses implement its setter so that setting it
 * schedules a rebind.
 */
package checkout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import databinding.ErrorLayoutBinding;
import viewmodel.CheckoutViewModel;

public abstract class CheckoutLayoutBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final ErrorLayoutBinding errorLayout;
    public final AppCompatTextView buttonView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final ConstraintLayout rootLayout;
    /**
     * Written by the subclass's setViewModel, which also registers it for property-change
     * observation before storing it.
     */
    protected CheckoutViewModel viewModel;

    protected CheckoutLayoutBinding(
            Object obj,
            View view,
            int i,
            ErrorLayoutBinding errorLayoutBinding,
            ConstraintLayout constraintLayout,
            FrameLayout frameLayout,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            AppCompatTextView buttonView
    ) {
        super(obj, view, i);
        this.errorLayout = errorLayoutBinding;
        this.rootLayout = constraintLayout;
        this.contentFrame = frameLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.buttonView = buttonView;
    }

    public abstract void setViewModel(CheckoutViewModel checkoutViewModel);
}
