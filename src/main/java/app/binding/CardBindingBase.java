/*
 * Holds the card's icon and title views and the PaymentCardItem model for its subclass binding.
 * The view references are fixed at construction, and localFieldCount goes to ViewDataBinding as
 * the number of observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class CardBindingBase extends ViewDataBinding {

    // views
    public final ImageView icon;
    public final TextView title;
    // variables
    // model
    protected CheckoutItem.PaymentCardItem model;

    protected CardBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }
}
