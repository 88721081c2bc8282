/*
 * Binds a CountModel to a counter bar. The count is shown as text in titleView; backButton
 * decrements and menuButton increments through the model's onCountDown and onCountUp callbacks.
 * Each button is visible and enabled only while the model allows that direction. Dirty bit 0x1
 * means setItem ran and 0x2 means a full refresh. executeBindings consumes these bits, re-reads
 * the model for either one, and attaches the two click listeners only on a full refresh.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.text.ClickHandler;

public class CounterItemBinding extends ToolbarBaseBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so all four views are located through their tags alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    private final android.view.View.OnClickListener minusCallback;
    private final android.view.View.OnClickListener plusCallback;
    /**
     * -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1;

    public CounterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 container, 1 backButton, 2 titleView, 3 menuButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CounterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            );
        this.titleView.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        minusCallback = new ui.text.ClickHandler(this, 1);
        // Ids 1 and 2 select the minus and plus cases in handleClick.
        plusCallback = new ui.text.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void handleClick(int action, View inputView) {
        // Each case reads viewModel into a local first, so a concurrent setItem cannot replace it
        // between the null check and the call; a null model or a null callback makes the click a
        // no-op.
        switch(action) {
            case 1: {
                // localize variables for thread safety
                app.ui.items.CountModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onCountDown()
                kotlin.jvm.functions.Function0 viewModelOnCountDown = null;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelOnCountDown = viewModel.getOnCountDown();
                    boolean viewModelOnCountDownJavaLangObjectNull = false;
                    viewModelOnCountDownJavaLangObjectNull = (viewModelOnCountDown) != (null);
                    if (viewModelOnCountDownJavaLangObjectNull) {
                        viewModelOnCountDown.invoke();
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.ui.items.CountModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onCountUp()
                kotlin.jvm.functions.Function0 viewModelOnCountUp = null;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelOnCountUp = viewModel.getOnCountUp();
                    boolean viewModelOnCountUpJavaLangObjectNull = false;
                    viewModelOnCountUpJavaLangObjectNull = (viewModelOnCountUp) != (null);
                    if (viewModelOnCountUpJavaLangObjectNull) {
                        viewModelOnCountUp.invoke();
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared atomically, so a setItem racing with this pass
            // re-dirties the binding for another pass.
            mDirtyFlags = 0;
        }
        app.ui.items.CountModel viewModel = this.viewModel;
        int viewModelGetCount = 0;
        boolean viewModelIsCountDownEnabled = false;
        boolean viewModelIsCountUpEnabled = false;
        java.lang.String viewModelGetCountToString = null;
        int viewModelIsCountUpEnabledViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsCountDownEnabledViewVISIBLEViewINVISIBLE = 0;

        // Both setItem (0x1) and a full refresh (0x2) land here.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null viewModel the defaults stay: count 0 and both directions disabled.
                if (viewModel != null) {
                    // read viewModel.getCount()
                    viewModelGetCount = viewModel.getCount();
                    // read viewModel.getCountDownEnabled()
                    viewModelIsCountDownEnabled = viewModel.getCountDownEnabled();
                    // read viewModel.getCountUpEnabled()
                    viewModelIsCountUpEnabled = viewModel.getCountUpEnabled();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsCountDownEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsCountUpEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read Integer.toString(viewModel.getCount())
                viewModelGetCountToString = java.lang.Integer.toString(viewModelGetCount);

                // read viewModel.getCountUpEnabled() ? View.VISIBLE : View.INVISIBLE
                viewModelIsCountUpEnabledViewVISIBLEViewINVISIBLE = ((viewModelIsCountUpEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read viewModel.getCountDownEnabled() ? View.VISIBLE : View.INVISIBLE
                viewModelIsCountDownEnabledViewVISIBLEViewINVISIBLE = ((viewModelIsCountDownEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // INVISIBLE rather than GONE keeps each button's space, so the title does not shift when a
        // direction turns off. Example: count 0 with countDownEnabled false and countUpEnabled
        // true shows "0", hides and disables backButton, and keeps menuButton visible and enabled.
        // A null model shows "0" with both buttons hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelGetCountToString);
            this.backButton.setVisibility(viewModelIsCountDownEnabledViewVISIBLEViewINVISIBLE);
            databinding.BindingAdaptersKt.setEnabledRecursive(this.backButton, viewModelIsCountDownEnabled);
            databinding.BindingAdaptersKt.setEnabledRecursive(this.menuButton, viewModelIsCountUpEnabled);
            this.menuButton.setVisibility(viewModelIsCountUpEnabledViewVISIBLEViewINVISIBLE);
        }
        // Listeners are attached only on a full refresh; handleClick reads the current viewModel
        // at click time, so a new item needs no re-attachment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(minusCallback);
            this.menuButton.setOnClickListener(plusCallback);
        }
    }

    @Override
    public void setItem(app.ui.items.CountModel item) {
        // Assigns the field before dirtying, so the scheduled rebind sees the new item.
        this.viewModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x2 alone is enough because executeBindings' 0x3 mask also covers the model read.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so nothing reaches here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.item is accepted; any other id returns false.
        boolean variableSet = true;
        if (app.BR.item == variableId) {
            setItem((app.ui.items.CountModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
