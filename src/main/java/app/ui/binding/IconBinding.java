/*
 * Concrete binding for the icon layout. Following sViewsWithIds, mapBindings fills a three-slot
 * array with the root at 0, the title at 1 and the image at 2, and the private constructor casts
 * these into the base class fields. There are no variables or observed fields, so one dirty bit,
 * set by invalidateAll and cleared by executeBindings, is the whole binding state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ids.ViewIds;

public class IconBinding extends BaseIconBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout root;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.iconTitle, 1);
        sViewsWithIds.put(ViewIds.iconImage, 2);
    }

    public IconBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, IconBinding.sIncludes, IconBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    private IconBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The base constructor takes the image before the text, so slot 2 is passed first and slot
        // 1 second; the count 0 turns off local field observation.
        super(bindingComponent, view, 0, (AppCompatImageView) objArr[2], (TextView) objArr[1]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
