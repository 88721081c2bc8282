/*
 * Base binding that holds the TextItem which TextItemBindingImpl writes into its text view.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.state.ChatListItem.TextItem;

public abstract class TextItemBinding extends ViewDataBinding {

    // fields
    protected TextItem item;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
