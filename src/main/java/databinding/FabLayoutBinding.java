/*
 * Holds the views of a floating action button layout without binding any data. The constructor
 * maps four views and hands them to the base class. The dirty flag lets hasPendingBindings report
 * a pending first pass until executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.menu.IdConstants;

public class FabLayoutBinding extends BasketButtonBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1L;

    public FabLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the container, found by its binding tag; slots 1 to 3 are the button, backdrop
        // and label, found through viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private FabLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[3], (View)bindings[2], (FloatingActionButton)bindings[1], (ConstraintLayout)bindings[0]);
        // The container is the one view located by tag, so it alone has a tag to clear.
        this.container.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * There are no views to update; clearing the flag ends the pending state set by invalidateAll.
     */
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(IdConstants.fab, 1);
        viewIds.put(IdConstants.fabBackdrop, 2);
        viewIds.put(IdConstants.fabLabel, 3);
    }
}
