/*
 * Binds a promo code item to a card with an input field, an action button and title and subtitle
 * texts, and writes typed text back through setPromo. Whenever bit 0x1 (set by setItem) or 0x2
 * (set by invalidateAll) is present, executeBindings derives every view value from the item's
 * clickable, valid, enabled and loading flags and its state. It reads the error text only when the
 * state is not APPLIED. On a full refresh it also turns on select-all-on-focus and installs the
 * inverse text listener, which reads the bound item at the moment the text changes.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.constants.Ids2;
import app.constants.StringIds;
import app.constants.TextResourceIds;
import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;
import databinding.BindingAdaptersKt;

public class TwoFieldCardBinding extends FormButtonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The fifth view is found by id, stored in slot 5 and handed to the superclass
        // constructor, and its tag is not cleared.
        sViewsWithIds.put(Ids2.HINT_TEXT_ID, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    /**
     * Pushes the input field's current text into the bound promo item on each change. When no item
     * is bound, the text is not stored.
     */
    private InverseBindingListener textChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setPromo(taContainerNumbertextString)
            //         is viewModel.getPromo()
            String taContainerNumbertextString = TextViewBindingAdapter.getTextString(inputField);
            // localize variables for thread safety
            // viewModel
            CheckoutItem.PromoCode viewModel = TwoFieldCardBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPromo(((String) (taContainerNumbertextString)));
            }
        }
    };
    // Java generated fields
    private long mDirtyFlags = -1L;

    public TwoFieldCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: card 0, input 1, title 2, button 3, subtitle 4 and the view mapped
        // by id at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TwoFieldCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.actionButton.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.inputField.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so invalidateAll replaces the -1 flags with 0x2 and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (TypeConstants.TYPE_ITEM == variableId) {
            // Only the item variable id is accepted; a value of another type fails the cast.
            setItem((CheckoutItem.PromoCode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CheckoutItem.PromoCode Item) {
        this.viewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so loading, state or validity changes inside the item
        // show only after setItem or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        app.ui.items.CheckoutItem.PromoCode viewModel = this.viewModel;
        // viewModel.isClickable()
        boolean viewModelClickable = false;
        // viewModel.isValid()
        boolean viewModelValid = false;
        // viewModel.getPromo()
        java.lang.String viewModelPromo = null;
        // viewModel.isEnabled()
        boolean viewModelIsEnabled = false;
        // viewModel.isLoading()
        boolean viewModelLoading = false;
        // viewModel.getState()
        app.ui.items.CheckoutItem.PromoCode.PromoState viewModelState = null;
        // viewModel.getError()
        java.lang.String viewModelError = null;
        // !viewModel.isLoading()
        boolean viewModelNotLoading = false;
        // viewModel.getState() == NORMAL
        boolean viewModelStateValueNORMAL = false;
        // viewModel.getState() == APPLIED
        boolean viewModelStateValueAPPLIED = false;
        // viewModel.isValid() ? enabled text : disabled text
        java.lang.String valueDisabledValueEnabled = null;
        // viewModel.getState() == APPLIED ? applied text : viewModel.getError()
        java.lang.String titleTextValue = null;
        // Title visibility is GONE while the state is NORMAL and VISIBLE for any other state,
        // including a null state.
        int visibilityGoneVisibilityVisible = 0;
        // Subtitle visibility is VISIBLE unless the item is loading, in which case it is GONE.
        int visibilityGoneVisibilityVisible_1 = 0;
        // Holds a resolved color, not a resource id: the subtitle color when the state is APPLIED,
        // otherwise the title color.
        int titleTextColor = 0;


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every flag is false and the state is null, so the state is
                // neither NORMAL nor APPLIED. The title shows a null error text in the title
                // color, the subtitle is visible, both the button and the input are disabled, and
                // the button shows the disabled text.
                if (viewModel != null) {
                    // read viewModel.isClickable()
                    viewModelClickable = viewModel.isClickable();
                    // read viewModel.isValid()
                    viewModelValid = viewModel.isValid();
                    // read viewModel.getPromo()
                    viewModelPromo = viewModel.getPromo();
                    // read viewModel.isEnabled()
                    viewModelIsEnabled = viewModel.isEnabled();
                    // read viewModel.isLoading()
                    viewModelLoading = viewModel.isLoading();
                    // read viewModel.getState()
                    viewModelState = viewModel.getState();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelValid) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }



                // read viewModel.isValid() ? enabled text : disabled text
                valueDisabledValueEnabled = viewModelValid ? actionButton.getResources().getString(StringIds.ENABLED_TEXT) : actionButton.getResources().getString(StringIds.DISABLED_TEXT);
                // read !viewModel.isLoading()
                viewModelNotLoading = !viewModelLoading;
                // read viewModel.getState() == NORMAL
                viewModelStateValueNORMAL = viewModelState == app.ui.items.CheckoutItem.PromoCode.PromoState.NORMAL;
                // read viewModel.getState() == APPLIED
                viewModelStateValueAPPLIED = viewModelState == app.ui.items.CheckoutItem.PromoCode.PromoState.APPLIED;


                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelNotLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelStateValueNORMAL) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Each branch sets bits that record which side was taken. 0x40, set when the state
                // is not APPLIED, is the bit that gates reading the error text below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelStateValueAPPLIED) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                    }
                }



                // read !viewModel.isLoading() ? View.VISIBLE : View.GONE
                visibilityGoneVisibilityVisible_1 = (viewModelNotLoading) ? (View.VISIBLE) : (View.GONE);
                // read viewModel.getState() == NORMAL ? View.GONE : View.VISIBLE
                visibilityGoneVisibilityVisible = (viewModelStateValueNORMAL) ? (View.GONE) : (View.VISIBLE);
                // read viewModel.getState() == APPLIED ? subtitle color : title color
                titleTextColor = getColorFromResource(titleText, (viewModelStateValueAPPLIED) ? (TextResourceIds.SUBTITLE_TEXT_RES) : (TextResourceIds.TITLE_TEXT_RES));
        }
        // Example: with state APPLIED the branch above sets 0x8 and 0x80, so 0x40 is clear,
        // getError is never called and the title shows the applied string. With NORMAL, 0x40 is
        // set and the error is read, although the title is then hidden.
        if ((dirtyFlags & 0x40L) != 0) {



                    // The item is checked again because 0x40 is also set when no item is bound.
                    if (viewModel != null) {
                        // read viewModel.getError()
                        viewModelError = viewModel.getError();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel.getState() == APPLIED ? applied text : viewModel.getError()
            titleTextValue = viewModelStateValueAPPLIED ? titleText.getResources().getString(StringIds.APPLIED_TEXT) : viewModelError;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The button's enabled state follows isClickable, while its activated state and its
            // label follow isValid; the two are set independently.
            BindingAdaptersKt.setEnabledRecursive(this.actionButton, viewModelClickable);
            BindingAdaptersKt.setActivated(this.actionButton, viewModelValid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, valueDisabledValueEnabled);
            // The input is enabled from isEnabled, which is separate from the button's
            // isClickable.
            BindingAdaptersKt.setEnabledRecursive(this.inputField, viewModelIsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelPromo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            this.titleText.setTextColor(titleTextColor);
            this.titleText.setVisibility(visibilityGoneVisibilityVisible);
            this.subtitleText.setVisibility(visibilityGoneVisibilityVisible_1);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Select-all-on-focus is always on for this input and, like the listener, is applied
            // only on a full refresh.
            BindingAdaptersKt.setSelectAllOnFocus(this.inputField, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangedListener);
        }
    }
}
