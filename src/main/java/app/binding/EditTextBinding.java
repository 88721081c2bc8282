/*
 * Abstract base binding for a layout with one edit text. It exposes that input view and holds a
 * text input item that subclasses set and bind to it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class EditTextBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText input;
    protected CheckoutItem.TextInput item;

    protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatEditText input) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
    }

}
