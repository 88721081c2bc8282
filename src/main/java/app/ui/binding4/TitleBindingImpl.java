/*
 * Binding for a layout whose root is a TextView, with no variables and no observed fields. Its
 * only state is dirty bit 1, set by invalidateAll and cleared by executeBindings. Binding writes
 * nothing to titleView, so a pass only clears that bit. AppBarBindingImpl drives it as an include.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleBindingImpl extends TitleBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS = null;

    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1L;

    private TitleBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Field count 0: there is nothing to observe. Slot 0 is the root TextView itself.
        super(_bindingComponent, _root, 0, (TextView) bindings[0]);
        this.titleView.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    public TitleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only clears the flag.
            dirtyFlags = 0L;
        }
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
            // Bit 1 is the only flag; a parent's invalidateAll reaches here through its
            // titleInclude.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and its value dropped.
        return true;
    }
}
