/*
 * Implements the count row. setText marks bit 1, setClickListener bit 2 and invalidateAll bit 4,
 * and each requests a rebind. executeBindings snapshots and clears the bits under the lock, then
 * writes the text if bit 1 or 4 is set and the listener if bit 2 or 4 is set. The enclosing item
 * and summary bindings call these setters and run this pass at the end of theirs.
 */
package app.basket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resource.ids.BR;
import app.resource.ids.R;

public class CountLayoutBindingImpl extends CountLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        // This layout includes no nested layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
    }

    public CountLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String text;
        View.OnClickListener clickListener;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        text = this.text;
        clickListener = this.clickListener;
        // Mask 6 is listener (2) or invalidation (4); mask 5 is text (1) or invalidation. Flags of
        // 3 update both.
        long dirtyFlagsOrData = dirtyFlags & 6L;
        long textFlags = dirtyFlags & 5L;
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
        if (dirtyFlagsOrData != 0L) {
            // Plus and minus share one listener, which must branch on the clicked view.
            this.plusButton.setOnClickListener(clickListener);
            this.minusButton.setOnClickListener(clickListener);
        }

    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only its own flags count, as there are no child bindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: earlier bits are dropped because 4 already covers both
            // updates.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.text == variableId) {
            this.setText((String) variable);
        } else {
            if (BR.clickListener != variableId) {
                return false;
            }

            this.setClickListener((View.OnClickListener) variable);
        }

        return true;
    }

    private CountLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 title, 1 plus, 3 minus, 4 divider, 0 root; zero observed local fields.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (ImageButton) bindings[1],
                (ImageButton) bindings[3],
                (View) bindings[4]
        );
        this.titleView.setTag(null);
        this.plusButton.setTag(null);
        this.minusButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Ensures the first pass writes both the text and the listener.
        this.invalidateAll();
    }

}
