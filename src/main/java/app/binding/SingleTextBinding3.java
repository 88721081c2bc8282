/*
 * Abstract base binding for a layout with one label text view, holding a discount entry of the
 * checkout summary for subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class SingleTextBinding3 extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView label;
    protected CheckoutItem.CheckoutSummary.Discount2 item;

    protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

}
