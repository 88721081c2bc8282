package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout made of a single view
 */
public abstract class SingleViewBinding extends ViewDataBinding {
    /**
     * The layout's single view, taken from slot 0 of the mapped bindings.
     */
    @NonNull
    public final View root;

    protected SingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

}
