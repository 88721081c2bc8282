/*
 * Base binding that holds the ButtonListItem which ListItemBindingImpl binds onto its views.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.state.ChatListItem.ButtonListItem;

public abstract class ListBinding extends ViewDataBinding {

    // fields
    protected ButtonListItem item;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
