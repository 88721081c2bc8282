/*
 * Loads an image URL into the AppCompatImageView of a ConstraintLayout row. setUrl stores the URL,
 * marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2. executeBindings clears the
 * bits under a lock and, if either was set, passes the URL to ImageUtils.loadWithPlaceholder.
 */
package app.image;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids4.BR;

public class ImageItemBindingImpl extends ImageItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final AppCompatImageView imageView;

    private long mDirtyFlags = -1L;

    public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two binding slots are mapped: slot 0 is the root layout and slot 1 the image view, which
        // the private constructor casts in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String path = url;

        // Mask 3 is the union of the URL bit and the invalidation bit, so after invalidateAll even
        // a null URL is still handed to the loader.
        if ((dirtyFlags & 3) != 0) {
            ImageUtils.loadWithPlaceholder(imageView, path);
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void setUrl(String url) {
        this.url = url;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.url);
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
        if (BR.url == variableId) {
            widgetApplied = true;
            setUrl((String) value);
        }
        // Only BR.url is accepted; any other id returns false and leaves the binding unchanged.
        return widgetApplied;
    }

    private ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.imageView = (AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        // setRootTag receives the constructor parameter, the inflated View, not the root field it
        // shadows.
        setRootTag(root);
        invalidateAll();
    }
}
