/*
 * Base binding that holds the HeaderItem which EmptyTextBindingImpl reads when it rebinds its
 * single text view.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.state.ChatListItem.HeaderItem;

public abstract class EmptyTextBinding extends ViewDataBinding {

    // fields
    protected HeaderItem item;

    protected EmptyTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
