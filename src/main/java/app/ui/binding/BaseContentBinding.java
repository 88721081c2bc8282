/*
 * Abstract data-binding base that exposes no views and only forwards its constructor arguments
 * upward.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseContentBinding extends ViewDataBinding {
    protected BaseContentBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

}
