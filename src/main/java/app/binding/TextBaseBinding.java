/*
 * Abstract base for bindings bound to a WarningItem. It only forwards the binding arguments and
 * holds the nullable item that EmptyStateBinding reads.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem.WarningItem;

public abstract class TextBaseBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected WarningItem viewModel;

    protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
