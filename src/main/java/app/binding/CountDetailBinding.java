/*
 * Binds a ProductItem to a product row that embeds an included count layout, filling in the name,
 * description, formatted price and the include's count model. Visibility is switched by
 * availability and by whether the description is empty. Changes reported for local field 0, the
 * include in slot 6, set dirty bit 0x1, while setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings recomputes every view from the model for 0x2 or 0x4, attaches the click listener
 * for 0x4 only, and always finishes by flushing the include. Pending checks, invalidation and the
 * lifecycle owner are all passed on to that include.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.constants.CartBindingIds;
import app.constants.Ids2;
import app.constants.StringIds;
import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;
import kotlin.jvm.functions.Function0;
import ui.text.ClickHandler;

public class CountDetailBinding extends ToolbarBinding  implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    private static final android.util.SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bits: 0x1 means the include changed, 0x2 a new model, 0x4 a full rebind; guarded by
     * synchronized(this).
     */
    private long dirtyFlags;

    private final LinearLayoutCompat rootLayout;

    private final ConstraintLayout contentLayout;

    private final View.OnClickListener clickListener;

    static {
        // Declares that slot 1, the content layout, holds an include of count_layout whose binding
        // fills slot 6.
        includedLayouts.setIncludes(1,
                new String[]{"count_layout"},
                new int[]{6},
                new int[]{CartBindingIds.count_layout});
        viewIdMap.put(Ids2.product_container, 7);
        viewIdMap.put(Ids2.product_divider, 8);
    }

    public CountDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8; the id map fills 7 and 8 and the include fills 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private CountDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0, which onFieldChange treats as the included
        // binding.
        super(bindingComponent, root, 1
                , (ToolbarBaseBinding) bindings[6], (android.view.View) bindings[8], (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4], (android.widget.ImageButton) bindings[5], (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        dirtyFlags = -1L;
        // Links the include to this binding as its parent, so rebind requests from it go through
        // this binding.
        setContainedBinding(this.countLayout);
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.backButton.setTag(null);
        this.counter.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // invalidate target path
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when the included binding has its own unapplied changes.
        if (countLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops pending 0x1 and 0x2; 0x4 alone still satisfies every 0x6 mask in
            // executeBindings.
            dirtyFlags = 4L;
        }
        // Also resets the include, so the executeBindingsOn call at the end of the next pass
        // re-applies all of it.
        countLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so it runs under the same lifecycle as this binding.
        this.countLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountChanged((ToolbarBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onCountChanged(ToolbarBaseBinding CountLayout, int fieldId) {
        // Only field id TYPE_NONE sets bit 0x1 and reports the change; any other id returns false.
        if (fieldId == TypeConstants.TYPE_NONE) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(CheckoutItem.ProductItem ProductItem) {
        this.mData = ProductItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (TypeConstants.TYPE_ITEM == variableId) {
            setViewModel((CheckoutItem.ProductItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int _internalCallbackOriginalMethodName, View _internalCallbackViewArg) {
		// Reads the model when tapped and runs its onDelete action; a null model or a null action
		// makes the tap a no-op.
		final CheckoutItem.ProductItem item = this.mData;
		final boolean dataJavaLangObjectNull = (item) != (null);
		if (dataJavaLangObjectNull) {

			Function0 action = item.getOnDelete();
			final boolean actionJavaLangObjectNull = (action) != (null);
			if (actionJavaLangObjectNull) {

				action.invoke();
			}
		}
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the bits under the lock; bits set during the pass wait for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int titleViewVisibility = 0;
        int strJavaLangStringItemNameCounterVisibilityViewStrJavaLangStringInteger_ItemPriceIntegerValueOf1001 = 0;
        java.lang.String subtitleViewResourcesGetStringStringId_Fmt1001ItemPriceIntegerValueOf100 = null;
        java.lang.String strJavaLangStringItemNameCounter = null;
        boolean descriptionEmpty = false;
        int backButtonVisibility = 0;
        app.ui.items.CountModel countModelItem = null;
        java.lang.String itemName = null;
        int itemPriceIntegerValueOf100 = 0;
        app.ui.items.CheckoutItem.ProductItem data = this.mData;
        boolean itemAvailable = false;

        // Either 0x2 or 0x4 recomputes everything. With a null model, all reads keep their
        // defaults: null texts, a null count model, price 0 and available false.
        if ((dirtyFlags & 0x6L) != 0) {
                if(data != null) {
                    countModelItem = data.getCountModel();
                    strJavaLangStringItemNameCounter = data.getDescription();
                    itemName = data.getName();
                    itemAvailable = data.isAvailable();
                    itemPriceIntegerValueOf100 = data.getPrice();
                }


            if((dirtyFlags & 0x6L) != 0) {
                    if(itemAvailable) {
                            dirtyFlags |= 0x40L | 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L | 0x80L;
                    }
            }


                    // Empty means exactly "": a null description counts as non-empty, so the
                    // counter stays VISIBLE with null text.
                    descriptionEmpty = "".equals(strJavaLangStringItemNameCounter);
                    // An available item shows the subtitle and the include's root and hides the
                    // back button; an unavailable item gets the reverse. The title view's own
                    // visibility is never changed here.
                    if(itemAvailable) {
                            titleViewVisibility = View.VISIBLE;
                    }
                    else {
                            titleViewVisibility = View.GONE;
                    }
                    if(itemAvailable) {
                            backButtonVisibility = View.GONE;
                    }
                    else {
                            backButtonVisibility = View.VISIBLE;
                    }
                // Integer division truncates toward zero: a price of 1999 yields 19 and a price of
                // 50 yields 0. The boxed result is the argument to the price_format string read
                // just below.
                Integer ItemPriceIntegerValueOf100 = (Integer) (itemPriceIntegerValueOf100 / 100);


            if((dirtyFlags & 0x6L) != 0) {
                    if(descriptionEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }


                    // An empty description hides the counter view; otherwise the counter is shown.
                    if(descriptionEmpty) {
                            strJavaLangStringItemNameCounterVisibilityViewStrJavaLangStringInteger_ItemPriceIntegerValueOf1001 = (View.GONE);
                    }
                    else {
                            strJavaLangStringItemNameCounterVisibilityViewStrJavaLangStringInteger_ItemPriceIntegerValueOf1001 = (View.VISIBLE);
                    }
                // read subtitleView.getResources()
                android.content.res.Resources subtitleViewResources = subtitleView.getResources();
                // read subtitleView.getResources().getString(StringIds.price_format, ItemPriceIntegerValueOf100)
                subtitleViewResourcesGetStringStringId_Fmt1001ItemPriceIntegerValueOf100 = subtitleViewResources.getString(StringIds.price_format, ItemPriceIntegerValueOf100);
        }

        if ((dirtyFlags & 0x6L) != 0) {

		// The include gets the model's count model, which is null when there is no model, and is
		// shown or hidden together with the subtitle.
		this.countLayout.setItem(countModelItem);
			this.countLayout.getRoot().setVisibility(titleViewVisibility);

	}
        if ((dirtyFlags & 0x6L) != 0) {

            // The counter view shows the description, not a count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counter, strJavaLangStringItemNameCounter);
            this.counter.setVisibility(strJavaLangStringItemNameCounterVisibilityViewStrJavaLangStringInteger_ItemPriceIntegerValueOf1001);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleViewResourcesGetStringStringId_Fmt1001ItemPriceIntegerValueOf100);
            this.subtitleView.setVisibility(titleViewVisibility);

                    // Back button visibility is the inverse of availability, so the button shows
                    // only for unavailable items; tapping it runs onDelete.
                    this.backButton.setVisibility(backButtonVisibility);

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemName);

        }
        // The listener is attached only on a full rebind and left in place afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(clickListener);

        }
        // Runs on every pass whatever the bits, applying the include's own pending changes,
        // including those signalled by bit 0x1.
        androidx.databinding.ViewDataBinding.executeBindingsOn(countLayout);
    }

}
