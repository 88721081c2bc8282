/*
 * Binds a title string to a toolbar's title view. setTitle stores the string, sets bit 1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock and writes the
 * title when bit 1 or the full-refresh bit 2 is set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import app.menu.BindingVariables;
import app.menu.IdConstants;

public class ToolbarTitleBinding extends ToolbarBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags = -1L;

    public ToolbarTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the app bar and 1 the title view, both found by binding tag; 2 is the
        // toolbar, found through viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ToolbarTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout)bindings[0], (Toolbar)bindings[2], (TextView)bindings[1]);
        this.appBar.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;
        // For example, setTitle("Home") leaves the flags at 1, and 1 & 3 = 1, so the view shows
        // "Home". Right after construction the flags are 2, and the unset title, null, is written.
        long titleDirty = dirtyFlags & (long) 3;

        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            // The lock guards only the flag; the title field is written just before, outside it.
            dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Overwrites any pending bits with bit 2, which mask 3 still counts as a title change.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = (long) 2;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only the title id is handled; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        if (BindingVariables.title == variableId) {
            this.setTitle((String)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(IdConstants.toolbar, 2);
    }
}
