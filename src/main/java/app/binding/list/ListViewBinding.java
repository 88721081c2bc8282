/*
 * Holds the single ListView of a data-binding layout and passes the binding component, root view
 * and observed-field count up to ViewDataBinding.
 */
package app.binding.list;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

/**
 * Генерируемый класс привязки.
 */
public abstract class ListViewBinding extends ViewDataBinding {

    public final ListView listView;

    protected ListViewBinding(Object bindingComponent, View root, int localFieldCount,
                              ListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
    }
}
