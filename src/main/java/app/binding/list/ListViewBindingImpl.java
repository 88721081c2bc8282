/*
 * Binds a layout whose root is a ConstraintLayout holding one ListView, with no variables or
 * observed fields, so a binding pass only clears the dirty flag. The public constructor maps the
 * views and the private one casts them, clears their tags and marks everything dirty.
 */
package app.binding.list;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listres.R;

public class ListViewBindingImpl extends ListViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 of the bindings array is the ListView found by this id; slot 0 is the root.
        viewIdMap.put(R.id.listView, 1);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    /**
     * Конструктор.
     *
     * @param component компонент привязки
     * @param root корневое представление
     */
    public ListViewBindingImpl(DataBindingComponent component, View root) {
        // The array has 2 slots: the root and the list.
        this(component, root, mapBindings(component, root, 2, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Sets the only flag and schedules executeBindings, which clears it, so hasPendingBindings
        // is false after the next pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private ListViewBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ListView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
