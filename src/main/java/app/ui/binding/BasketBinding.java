/*
 * Concrete binding for the basket screen layout. mapBindings fills a six-slot array from the
 * inflated views, using sViewsWithIds for the app bar, toolbar, title and button container and
 * sIncludes for the included basket-button layout. The private constructor then casts each slot
 * into the base class fields. The layout has no variables, so dirtyFlags changes only when the
 * included binding reports a change or invalidateAll runs. Pending-binding checks, invalidation,
 * execution and the lifecycle owner are all passed on to that included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.ids.ViewIds;
import app.ids.ZeroIds;
import app.menu.ErrorLayoutIds;
import com.google.android.material.appbar.AppBarLayout;
import databinding.BasketButtonBinding;

public class BasketBinding extends BaseBasketBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        // Slot 0 is the root, and the single include under it fills slot 1, which leaves slots 2
        // to 5 for the id-mapped views; the size 6 here and in mapBindings must cover all of them.
        IncludedLayouts includedLayouts = new IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"new_basket_button_layout"}, new int[]{1}, new int[]{ErrorLayoutIds.new_basket_button_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.appBar, 2);
        sViewsWithIds.put(ViewIds.toolbar, 3);
        sViewsWithIds.put(ViewIds.toolbarTitle, 4);
        sViewsWithIds.put(ViewIds.buttonContainer, 5);
    }

    public BasketBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, BasketBinding.sIncludes, BasketBinding.sViewsWithIds));
    }

    /**
     * Only the field id ZeroIds.ZERO sets dirty bit 1; any other id is reported as unhandled.
     */
    private boolean onBasketButtonChange(BasketButtonBinding basketButtonBinding, int i) {
        if (i != ZeroIds.ZERO) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.basketButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.basketButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit value 2 records a full invalidation, separate from bit 1.
            this.dirtyFlags = 2;
        }
        this.basketButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onBasketButtonChange((BasketButtonBinding) obj, i2);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.basketButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    private BasketBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The count 1 reserves one observed local field, index 0, which onFieldChange maps to the
        // included button binding registered by setContainedBinding below. dirtyFlags -1 marks
        // every bit dirty until invalidateAll narrows it.
        super(bindingComponent, view, 1, (AppBarLayout) objArr[2], (FrameLayout) objArr[5], (ConstraintLayout) objArr[0], (BasketButtonBinding) objArr[1], (Toolbar) objArr[3], (AppCompatTextView) objArr[4]);
        this.dirtyFlags = -1;
        this.root.setTag(null);
        setContainedBinding(this.basketButton);
        setRootTag(view);
        invalidateAll();
    }
}
