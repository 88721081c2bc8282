/*
 * Exposes a layout's positive and negative buttons as public final fields of an abstract
 * data-binding base; a concrete subclass finds the two views and passes them to the protected
 * constructor.
 */
package binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {
    public final Button positiveButton;

    public final Button negativeButton;

    protected ButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button positiveButton,
                             Button negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
