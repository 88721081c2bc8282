/*
 * Binds a TextWithCorrection to a layout with a title text and a subtitle text. setItem stores the
 * item in the inherited item field, sets a dirty bit and requests a rebind. executeBindings then
 * copies the text into the title and the corrected text into the subtitle, and shows the subtitle
 * only when the item reports it is correct. A click on the subtitle reaches onClick, which reads
 * the item bound at that moment and runs its onClick function.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.constants.TypeConstants;
import app.ui.items.CheckoutItem.TextWithCorrection;
import kotlin.jvm.functions.Function0;
import ui.text.ClickHandler;

@SuppressWarnings("unchecked")
public class DetailItemBinding extends TwoTextBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickListener;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 of bindings is the root layout and slots 1 and 2 are the title and subtitle, as
     * mapBindings collected them from three tagged views.
     */
    private DetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so after setup the views
        // carry no binding marker.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Wraps this binding as the ClickCallback with id 1; the first executeBindings attaches
        // this listener to the subtitle.
        clickListener = new ClickHandler(this, 1);
        // Replaces the initial all-ones flags with bit 0x2 alone, so the first pass both sets the
        // texts and attaches the click listener.
        invalidateAll();
    }

    public DetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    public final void onClick(int type, android.view.View view) {
        // item
        TextWithCorrection item = this.item;
        // item.onClick != null
        boolean itemOnClickAndroidViewViewOnClickListenerJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);
        // item.onClick
        Function0 itemOnClick = null;


        itemJavaLangObjectNull = (item) != (null);
        // A click does nothing when no item is bound yet or when the item carries no onClick
        // function.
        if (itemJavaLangObjectNull) {


            itemOnClick = item.getOnClick();

            itemOnClickAndroidViewViewOnClickListenerJavaLangObjectNull = (itemOnClick) != (null);
            if (itemOnClickAndroidViewViewOnClickListenerJavaLangObjectNull) {


                itemOnClick.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setItem from another thread during
        // this pass lands in the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        TextWithCorrection item = this.item;
        // item.textCorrect
        java.lang.String itemTextCorrect = null;
        // item.text
        java.lang.String itemText = null;
        // item.correct
        boolean itemCorrect = false;
        // if (item.correct) { View.VISIBLE } else { View.GONE }
        int ifItemCorrectViewVISIBLEViewGONE = 0;
        // item != null
        boolean itemJavaLangObjectNull = false;


        // Mask 3 covers bit 0x1 from setItem and bit 0x2 from invalidateAll. With a null item,
        // both texts become null and itemCorrect stays false, so the subtitle is hidden with GONE.
        if ((dirtyFlags & 3L) != 0) {


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemTextCorrect = item.getTextCorrect();
                itemCorrect = item.isCorrect();
                itemText = item.getText();
            }
            // Bits 0x8 and 0x4 record which branch of the visibility choice was taken.
            if ((dirtyFlags & 3L) != 0) {
                if (itemCorrect) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }


            // read if (item.correct) { View.VISIBLE } else { View.GONE }
            ifItemCorrectViewVISIBLEViewGONE = (itemCorrect) ? (0) : (8);
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemTextCorrect);
            this.subtitleView.setVisibility(ifItemCorrectViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets bit 0x2, so the listener is attached on the first pass and not
        // again on each setItem.
        if ((dirtyFlags & 2L) != 0) {
            this.subtitleView.setOnClickListener(this.clickListener);
        }
    }

    public void setItem(@Nullable TextWithCorrection Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // This layout registers no observable fields, so a field change never triggers a rebind
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only TYPE_ITEM is accepted; any other id returns false and leaves the binding unchanged.
        if (TypeConstants.TYPE_ITEM == variableId) {
            setItem((TextWithCorrection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
