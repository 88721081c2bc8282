/*
 * Abstract base binding for an edit text with a label and a helper text view, holding a comment
 * field item. The three views are fixed at construction, and subclasses bind the item to them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class EditTextWithLabelsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText input;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView helperText;
    protected CheckoutItem.CommentField item;

    protected EditTextWithLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText input, android.widget.TextView labelText, android.widget.TextView helperText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.labelText = labelText;
        this.helperText = helperText;
    }

}
