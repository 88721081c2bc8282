/*
 * Abstract base binding that holds a gift item in a protected field, for subclasses to set and
 * bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class ContainedBinding extends ViewDataBinding {

    protected CheckoutItem.GiftItem item;

    protected ContainedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
