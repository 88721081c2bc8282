/*
 * Concrete binding for the card layout. mapBindings fills a ten-slot array with the root in slot 0
 * and the nine id-mapped views in slots 1 to 9, and the private constructor casts those slots into
 * the base class fields. The layout has no variables, includes or observed fields. Its only state
 * is a single dirty bit, set by invalidateAll and cleared by executeBindings, which has nothing
 * else to apply.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ids.ViewIds;
import ru.t1l.roundedimageview.RoundedImageView;

public class CardBinding extends BaseCardBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout root;

    static {
        // These indices must agree with the casts in the private constructor. For example,
        // cardBarrier is stored at 5 and objArr[5] is cast to Barrier, so changing one without the
        // other breaks the cast.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.cardRoundedImage, 1);
        sViewsWithIds.put(ViewIds.cardImageFive, 2);
        sViewsWithIds.put(ViewIds.cardImageThree, 3);
        sViewsWithIds.put(ViewIds.cardImageOne, 4);
        sViewsWithIds.put(ViewIds.cardBarrier, 5);
        sViewsWithIds.put(ViewIds.cardImageSix, 6);
        sViewsWithIds.put(ViewIds.cardImageSeven, 7);
        sViewsWithIds.put(ViewIds.cardImageFour, 8);
        sViewsWithIds.put(ViewIds.cardImageTwo, 9);
    }

    public CardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, CardBinding.sIncludes, CardBinding.sViewsWithIds));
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

    private CardBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (Barrier) objArr[5], (ImageView) objArr[4], (ImageView) objArr[9], (ImageView) objArr[3], (RoundedImageView) objArr[1], (ImageView) objArr[8], (ImageView) objArr[2], (ImageView) objArr[6], (ImageView) objArr[7]);
        this.dirtyFlags = -1;
        // The root is kept here because the base class has no field for it; its tag is cleared
        // before setRootTag links the view to this binding.
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
