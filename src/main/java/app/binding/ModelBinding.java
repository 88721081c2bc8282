/*
 * Abstract binding base with no views of its own, only a protected DeliveryItem model for
 * subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class ModelBinding extends ViewDataBinding {

    protected CheckoutItem.DeliveryItem viewModel;

    protected ModelBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }


}
