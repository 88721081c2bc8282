/*
 * Abstract base for layouts that show a progress bar and a title inside a ConstraintLayout and are
 * bound to an OrderButton. SettingsItemBinding supplies these views and drives them from the
 * button's loading and enabled state.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem.OrderButton;

public abstract class ProgressBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView titleView;
    // variables
    @Nullable
    protected OrderButton viewModel;

    /**
     * The views are stored as given; the subclass clears their tags after this call returns.
     */
    protected ProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull ProgressBar progressBar
            , @NonNull AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }
}
