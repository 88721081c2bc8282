/*
 * Abstract base for a row with an AppCompat icon view and text view and a SelectionButtonItem
 * model; the constructor passes the binding arguments to ViewDataBinding and keeps both views in
 * final fields for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final AppCompatImageView iconView;

    public final AppCompatTextView textView;

    protected CheckoutItem.SelectionButtonItem viewModel;

    protected ImageTextBinding2(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView iconView, AppCompatTextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.textView = textView;
    }


}
