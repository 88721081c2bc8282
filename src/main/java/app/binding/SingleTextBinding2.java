/*
 * Binding for a layout whose root is a single TextView and which has no variables or expressions.
 * The constructor locates the view and clears its tag, and each pass only resets the dirty flag.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding2 extends BaseBinding {

    private long dirtyFlags;

    public SingleTextBinding2(DataBindingComponent bindingComponent, View root) {
        // The static includedLayouts and viewIdMap are declared at the end of the class but
        // initialised at class load, before any constructor runs; both are null, and the one slot
        // holds the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }
    private SingleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        dirtyFlags = -1L;
               this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every id as handled and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There are no bindings to apply, so a pass only clears the flag, which makes
        // hasPendingBindings false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    private static final android.util.SparseIntArray viewIdMap = null;

    private final TextView textView;

}
