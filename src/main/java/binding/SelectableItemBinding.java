package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.state.ChatListItem.ButtonListItem.Button;

/**
 * Holds the Button that the subclass binds onto one Button.
 */
public abstract class SelectableItemBinding extends ViewDataBinding {

    // fields
    protected Button item;

    protected SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
