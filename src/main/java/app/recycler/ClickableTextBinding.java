/*
 * Binds one ListItem.Group to a row made of a ConstraintLayout root and a TextView: the group's
 * title goes into the text view, and a click on the root runs the group's onClick function.
 * setViewModel stores the group, marks bit 1 of dirtyFlags and requests a rebind; executeBindings
 * later reads and clears the flags and applies only what they mark. Bit 2 is set by invalidateAll,
 * which the constructor calls, so the first pass also installs the click listener. Clicks go
 * through an IndexedClickListener with id 1, which calls back into onItemClick.
 */
package app.recycler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BindingIds;
import click2.IndexedClickListener;
import kotlin.jvm.functions.Function0;
import uistate.ListItem;

public class ClickableTextBinding extends ItemDataBinding implements IndexedClickListener.IndexedClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Bit 1 means the view model changed and bit 2 means everything must be rebound; mask 3 tests
     * for either.
     */
    private long dirtyFlags;
    private final View.OnClickListener mCallback1;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private static final SparseIntArray viewIds = null;

    @Override // click2.IndexedClickListener.IndexedClickCallback
    public final void onItemClick(int i, View view) {
        // Ignores the id and view, reads the current group at click time, and does nothing when
        // the group or its onClick is null.
        ListItem.Group group2 = this.viewModel;
        boolean z = true;
        if (group2 != null) {
            Function0 onClick = group2.getOnClick();
            if (onClick == null) {
                z = false;
            }
            if (z) {
                onClick.invoke();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        String str;
        // Flags are copied and cleared under the lock, so a change that arrives while binding runs
        // stays marked for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListItem.Group group2 = this.viewModel;
        if ((j & 3) == 0 || group2 == null) {
            str = null;
        } else {
            str = group2.getTitle();
        }
        // Only a full invalidation reattaches the listener; a new group alone keeps the same
        // listener, which reads viewModel when clicked.
        if ((j & 2) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (BindingIds.item != i) {
            return false;
        }
        setViewModel((ListItem.Group) obj);
        return true;
    }

    public ClickableTextBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, viewIds));
    }

    private ClickableTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        setRootTag(view);
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    public void setViewModel(ListItem.Group group2) {
        this.viewModel = group2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
}
