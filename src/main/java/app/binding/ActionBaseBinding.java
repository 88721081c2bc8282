/*
 * Abstract base for bindings whose layout has a title view and is bound to a NewAddressItem.
 * Subclasses such as FrameClickBinding pass the located title view up to it and keep the item in
 * viewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem.NewAddressItem;

public abstract class ActionBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleView;
    // variables
    @Nullable
    protected NewAddressItem viewModel;

    protected ActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
