/*
 * Concrete binding for the main layout. The public constructor lets mapBindings fill a four-slot
 * array (0 root ConstraintLayout, 1 app bar, 2 included toolbar binding, 3 content frame) and the
 * private constructor passes slots 1 to 3 to MainLayoutBinding. pendingFlags uses bit 1 for a
 * toolbar change and bit 2 for invalidateAll; executeBindings clears both and forwards to the
 * toolbar binding.
 */
package databinding.layout.main;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.menu.ErrorLayoutIds;

import com.google.android.material.appbar.AppBarLayout;

import databinding.ToolbarBinding;

import ids.BindingIds;
import ids.ViewIds;

public class MainLayoutBindingImpl extends MainLayoutBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_VIEWS;

    static {
        INCLUDES = new IncludedLayouts(4);
        // The app bar at index 1 holds the "transient_toolbar" include, stored at index 2 with
        // layout ErrorLayoutIds.TRANSIENT_TOOLBAR.
        INCLUDES.setIncludes(1,
                new String[]{"transient_toolbar"},
                new int[]{2},
                new int[]{ErrorLayoutIds.TRANSIENT_TOOLBAR});
        SPARSE_VIEWS = new SparseIntArray();
        // The content frame is located by its view id CONTENT_FRAME rather than through an
        // include, and mapBindings puts it at index 3.
        SPARSE_VIEWS.put(ViewIds.CONTENT_FRAME, 3);
    }

    private long pendingFlags;
    private final ConstraintLayout rootLayout;

    public MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_VIEWS));
    }

    {
        pendingFlags = -1;
    }

    private boolean onToolbarChanged(ToolbarBinding bindingComponent, int localFieldId) {
        // Only field id BindingIds.TOOLBAR marks work: flags 0 become 1, or 2 become 3, and true
        // tells the framework a rebind is due; any other id returns false.
        if (localFieldId == BindingIds.TOOLBAR) {
            synchronized (this) {
                pendingFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }

        // Clearing flags first means a toolbar change during the child's bind leaves this binding
        // pending again.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }

        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the single observed field declared by passing 1 to super, the toolbar
        // binding; other indexes are ignored.
        if (localFieldId != 0) {
            return false;
        }

        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[1],
                (FrameLayout) bindings[3],
                (ToolbarBinding) bindings[2]);

        this.appBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        // Runs last so toolbarBinding, set by super, exists when invalidateAll calls into it.
        invalidateAll();
    }
}
