/*
 * Base that holds the single content view of a layout. A subclass resolves the view, and the
 * constructor stores it in a final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.view.View contentView;

    protected SingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

}
