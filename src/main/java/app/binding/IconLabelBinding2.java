/*
 * Abstract base holding an icon view, a label view and a DeleteCardItem model for a subclass's
 * bindings; its constructor forwards the binding arguments and stores both views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class IconLabelBinding2 extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView labelView;

    protected CheckoutItem.DeleteCardItem viewModel;

    protected IconLabelBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView, TextView labelView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }


}
