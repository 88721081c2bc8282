/*
 * Base binding for list rows whose variable is a ListItem.Checkbox, kept in viewModel for
 * subclasses to read and update.
 */
package app.recycler;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import uistate.ListItem;

public abstract class ToggleItemBinding extends ViewDataBinding {
    protected ListItem.Checkbox viewModel;

    protected ToggleItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
