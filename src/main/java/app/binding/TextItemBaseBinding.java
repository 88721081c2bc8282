/*
 * Abstract base holding the nullable TextItem that FrameTextBinding sets and reads; its
 * constructor only forwards the binding component, root and field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem.TextItem;

public abstract class TextItemBaseBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected TextItem viewModel;

    protected TextItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
