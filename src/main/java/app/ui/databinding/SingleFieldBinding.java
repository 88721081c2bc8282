/*
 * Base for bindings that have one bindable AddressItem.NewAddressButton model and no view fields.
 * The subclass sets the model and supplies all binding logic.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.model.AddressItem;

public abstract class SingleFieldBinding extends ViewDataBinding {
    @Bindable
    protected AddressItem.NewAddressButton viewModel;

    protected SingleFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
