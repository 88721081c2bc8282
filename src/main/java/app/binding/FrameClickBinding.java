/*
 * Makes a FrameLayout clickable on behalf of a NewAddressItem. The title view is matched through
 * the viewIds id map rather than through a tag. The frame gets its click listener in the first
 * executeBindings after invalidateAll. A click reaches onClick, which reads the item held in
 * viewModel at that moment and runs its onClick function when both are present, so setItem needs
 * no view update of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.constants.Ids2;
import app.constants.TypeConstants;
import app.ui.items.CheckoutItem.NewAddressItem;
import kotlin.jvm.functions.Function0;
import ui.text.ClickHandler;

@SuppressWarnings("unchecked")
public class FrameClickBinding extends ActionBaseBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // Maps the title view's id to slot 1, so mapBindings places that view at bindings[1] for
        // the base class.
        viewIds.put(Ids2.titleView, 1);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final View.OnClickListener clickListener;
    // runtime
    private long mDirtyFlags = -1L;

    private FrameClickBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Only the frame's tag is cleared, because the title view is matched through viewIds.
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public FrameClickBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    @Override
    public final void onClick(int type, android.view.View view) {
        // item
        NewAddressItem item = viewModel;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.onClick != null
        boolean itemOnClickAndroidViewViewOnClickListenerJavaLangObjectNull = false;
        // item.onClick
        Function0 itemOnClick = null;


        itemJavaLangObjectNull = (item) != (null);
        // A click does nothing when no item is bound or the item has no onClick function.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x2. Bit 0x1 from setItem changes no view, because onClick
        // reads the item when the click happens.
        if ((dirtyFlags & 2L) != 0) {
            this.rootFrame.setOnClickListener(this.clickListener);
        }
    }

    public void setItem(@Nullable NewAddressItem item) {
        this.viewModel = item;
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
        // No observable fields are registered, so this method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only TYPE_ITEM is accepted; any other id returns false.
        if (TypeConstants.TYPE_ITEM == variableId) {
            setItem((NewAddressItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
