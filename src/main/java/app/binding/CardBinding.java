/*
 * Binds a PaymentCardItem to a card layout. The item's name resource goes into the title, its
 * selected flag is applied to the root container, and a click on the container runs the item's
 * onClick. setModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock and updates only the
 * views those bits cover. Bit 0x1 means the model changed; bit 0x2 means a full refresh, which
 * also attaches the click listener.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.text.ClickHandler;

public class CardBinding extends CardBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the icon's id to slot 2 of the bindings array so mapBindings finds it by id; the
     * container and title take slots 0 and 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(app.R.id.icon, 2);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    // listeners
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 container, 1 title, 2 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the views driven by expressions once they have been located;
        // setRootTag then tags the root.
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ui.text.ClickHandler(this, 1);
        // Action id 1 above is the only case handleClick handles. The full refresh marked here
        // makes the first executeBindings fill every view and attach that listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks under the same lock that setModel and invalidateAll write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs, because 0x2 alone already makes executeBindings re-read
            // the model through its 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0), so no change notification can dirty this binding.
        return false;
    }

    @Override
    public final void handleClick(int action, View inputView) {
        // Reads model once into a local so a setModel on another thread cannot swap it between the
        // null check and the call; a null model or a null onClick makes the click do nothing.
        switch(action) {
            case 1: {
                // localize variables for thread safety
                app.ui.items.CheckoutItem.PaymentCardItem model = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.getOnClick()
                kotlin.jvm.functions.Function0 modelOnClick = null;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelOnClick = model.getOnClick();

                    boolean modelGetOnClickJavaLangObjectNull = false;
                    modelGetOnClickJavaLangObjectNull = (modelOnClick) != (null);
                    if (modelGetOnClickJavaLangObjectNull) {
                        modelOnClick.invoke();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setModel arriving during
            // this pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.items.CheckoutItem.PaymentCardItem model = this.model;
        java.lang.String modelNameResource = null;
        boolean modelSelected = false;

        // With a null model the title gets null text and the container is set unselected.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.getNameResource()
                    modelNameResource = model.getNameResource();
                    // read model.isSelected()
                    modelSelected = model.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            databinding.BindingAdaptersKt.setSelectedState(this.container, modelSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelNameResource);
        }
        // The listener is attached only on a full refresh; a setModel alone (0x1) leaves it in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(clickCallback);
        }
    }

    /**
     * Assigns the field before dirtying, so the rebind that follows reads the new model.
     */
    public void setModel(app.ui.items.CheckoutItem.PaymentCardItem model) {
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BR.model);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than BR.model; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (app.BR.model == variableId) {
            setModel((app.ui.items.CheckoutItem.PaymentCardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
