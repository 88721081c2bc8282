/*
 * Binds a title text and one shared click listener to a row with previous and next buttons.
 * setText and setClickListener store the value, set bit 1 or 2 and request a rebind, while
 * invalidateAll sets bit 4. executeBindings takes and clears the bits under the lock and writes
 * only what changed. No observable fields are tracked, so field changes never cause a rebind.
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

public class ButtonsBindingImpl extends ButtonsBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has no expressions but gets a reference at slot 4.
        sViewsWithIds.put(R.id.divider, 4);
    }

    public ButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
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
        // Mask 6 is listener (2) or invalidation (4); mask 5 is text (1) or invalidation. Example:
        // after setText only, flags are 1, so the title updates and the buttons keep their
        // listener.
        long dirtyFlagsOrData = dirtyFlags & 6L;
        long textFlags = dirtyFlags & 5L;
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
        if (dirtyFlagsOrData != 0L) {
            // Both buttons get the same listener, which must tell them apart by the clicked view.
            this.prevButton.setOnClickListener(clickListener);
            this.nextButton.setOnClickListener(clickListener);
        }

    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 replaces other bits and is in both masks, so the next pass writes the text and
            // both listeners.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed local fields, so there is nothing to react to.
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

    private ButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding indexes: 2 title, 1 previous, 3 next, 4 divider, 0 root.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageButton) bindings[1], (ImageButton) bindings[3], (View) bindings[4]);
        this.titleView.setTag(null);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
