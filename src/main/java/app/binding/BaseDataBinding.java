/*
 * Abstract ViewDataBinding base that only forwards its constructor arguments and adds no fields or
 * behavior.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {
    protected BaseDataBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
