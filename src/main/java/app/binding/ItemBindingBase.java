/*
 * Holds the TwoButtonsModel for a row binding and requires subclasses to provide setItem to store
 * it and schedule a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.items.TwoButtonsModel;

public abstract class ItemBindingBase extends ViewDataBinding {

    // item
    protected TwoButtonsModel item;

   protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(TwoButtonsModel item);
}
