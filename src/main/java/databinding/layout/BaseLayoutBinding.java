/*
 * Abstract base that only forwards the binding component, root view and observed local field count
 * to ViewDataBinding.
 */
package databinding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    protected BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
