/*
 * Binding for a layout whose root RelativeLayout includes the appbar layout; it has no variables
 * or observed fields of its own, so its work is keeping one pending flag and delegating to the
 * included AppBarBinding. Construction maps the views, registers the child, then invalidates so
 * the first frame binds, and pending state is true while either this flag or the child's is set.
 */
package databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.menu.ErrorLayoutIds;

import databinding.AppBarBinding;

public class AppBarLayoutBinding extends BaseLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_VIEWS;
    private final AppBarBinding appBarBinding;
    private final RelativeLayout rootLayout;
    private long pendingFlags;

    static {
        INCLUDES = new IncludedLayouts(2);
        // The view at index 0, the root, holds the "appbar" include, which mapBindings stores at
        // index 1 using layout ErrorLayoutIds.APPBAR; IncludedLayouts(2) matches that two-slot
        // array.
        INCLUDES.setIncludes(0,
                new String[]{"appbar"},
                new int[]{1},
                new int[]{ErrorLayoutIds.APPBAR});
        SPARSE_VIEWS = null;
    }

    public AppBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_VIEWS));
    }

    {
        // Instance initializers run right after super() returns, so the flag is all ones before
        // the constructor body and any early hasPendingBindings call sees work pending.
        pendingFlags = -1L;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag before delegating means an invalidateAll that arrives while the
            // child binds sets it again and stays pending.
            pendingFlags = 0L;
        }

        executeBindingsOn(appBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        // Read after this object's lock is released, so this lock and the child's are never held
        // together.
        pending = appBarBinding.hasPendingBindings();
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }

        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private AppBarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        appBarBinding = (AppBarBinding) bindings[1];
        setContainedBinding(appBarBinding);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Must come after appBarBinding is assigned, since invalidateAll calls into it.
        invalidateAll();
    }
}
