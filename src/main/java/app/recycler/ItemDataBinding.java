/*
 * Base binding for list rows whose variable is a ListItem.Group, stored in viewModel for
 * subclasses to read.
 */
package app.recycler;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uistate.ListItem;

public abstract class ItemDataBinding extends ViewDataBinding {
    protected ListItem.Group viewModel;

    protected ItemDataBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
