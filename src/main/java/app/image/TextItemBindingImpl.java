/*
 * Shows a string in a single AppCompatTextView. setText stores the value, marks bit 0x1 and
 * requests a rebind, and invalidateAll marks bit 0x2. executeBindings snapshots and clears the
 * bits under the lock, then writes the text through TextViewBindingAdapter when either bit was
 * set.
 */
package app.image;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ids4.BR;

public class TextItemBindingImpl extends TextItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final AppCompatTextView textView;

    /**
     * The -1 initial value is overwritten by invalidateAll in the constructor before any binding
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String str = text;

        // Mask 3 covers both bits, so after invalidateAll the current text, null included, is
        // written again even if setText was never called.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(textView, str);
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean widgetApplied = false;
        if (BR.text == variableId) {
            widgetApplied = true;
            setText((String) value);
        }
        // Any id other than BR.text returns false without touching the view.
        return widgetApplied;
    }

    private TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (AppCompatTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2 and requests a rebind, so the first pass writes whatever text is
        // set by then.
        invalidateAll();
    }
}
