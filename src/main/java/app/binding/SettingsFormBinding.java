/*
 * Binds a CheckoutSummary to a checkout form. Prices, points, tax, tip and a discount list fill
 * text views and a RecyclerView; a switch shows and edits the contactless flag, and an edit text
 * shows and edits the email. Model values flow into views in executeBindings, while two inverse
 * listeners carry user edits back into the model. Three click actions call the model's toggle,
 * info and sync members through handleClick. Bit 0x1 marks a contactless change, 0x2 a new
 * viewModel and 0x4 a full refresh; the contactless ObservableBoolean is watched in observable
 * slot 0.
 */
package app.binding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ui.text.ClickHandler;

public class SettingsFormBinding extends MainScreenBaseBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven views found by id rather than by tag fill slots 12 to 18 of the 19-slot array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(app.R.id.aspectLayout, 12);
        sViewsWithIds.put(app.R.id.collapsedButton, 13);
        sViewsWithIds.put(app.R.id.expandedButton, 14);
        sViewsWithIds.put(app.R.id.searchClearButton, 15);
        sViewsWithIds.put(app.R.id.searchLayout, 16);
        sViewsWithIds.put(app.R.id.searchNoResults, 17);
        sViewsWithIds.put(app.R.id.subtitleText, 18);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    // writes the switch state back into viewModel.getContactless()
    private InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the switch's checked state changes. Setting the ObservableBoolean notifies
            // slot 0, which sets bit 0x1 and leads to setChecked; setChecked leaves the switch
            // alone when it already matches, so the round trip does not loop. A null model or a
            // null contactless field drops the change.
            boolean localizedValue = toggleSwitch.isChecked();
            app.ui.items.CheckoutItem.CheckoutSummary viewModel = SettingsFormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getContactless() != null
            boolean viewModelContactlessJavaLangObjectNull = false;
            // viewModel.getContactless()
            androidx.databinding.ObservableBoolean viewModelContactless = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContactless = viewModel.getContactless();

                viewModelContactlessJavaLangObjectNull = (viewModelContactless) != (null);
                if (viewModelContactlessJavaLangObjectNull) {




                    viewModelContactless.set(localizedValue);
                }
            }
        }
    };
    // writes the entered text back into viewModel.setEmail()
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String; a null viewModel drops the edit. The email is
            // not observed, so the model's value reaches the view again only on a 0x2 or 0x4 pass.
            String localizedValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);

            app.ui.items.CheckoutItem.CheckoutSummary viewModel = SettingsFormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(localizedValue);
            }
        }
    };

    // listeners
    private final android.view.View.OnClickListener toggleCallback;
    private final android.view.View.OnClickListener infoCallback;
    private final android.view.View.OnClickListener syncCallback;
    /**
     * -1 keeps hasPendingBindings true until the first pass; the constructor's invalidateAll then
     * sets 0x4.
     */
    private long mDirtyFlags = -1;

    public SettingsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private SettingsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observable slot and the views in the base class's parameter order; each cast
        // fails if the layout's view type differs.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Tags are cleared only on views set by expressions; the seven id-only views keep theirs.
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.toggleSwitch.setTag(null);
        this.valueText.setTag(null);
        this.footerText.setTag(null);
        this.captionText.setTag(null);
        this.listView.setTag(null);
        this.searchInput.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.summaryText.setTag(null);
        this.detailText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        infoCallback = new ui.text.ClickHandler(this, 2);
        syncCallback = new ui.text.ClickHandler(this, 3);
        // Ids 1, 2 and 3 select the toggle, info and sync cases in handleClick, regardless of
        // creation order.
        toggleCallback = new ui.text.ClickHandler(this, 1);
        invalidateAll();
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
            // 0x4 alone is enough because every mask checked in executeBindings (0x7, 0x6, 0x4)
            // includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBooleanChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanChange(androidx.databinding.ObservableBoolean Boolean, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification counts; bit 0x1 then refreshes just the switch's
            // checked state.
            case app.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleClick(int action, View inputView) {
        // Each case copies viewModel into a local before its null check, so a concurrent
        // setViewModel cannot swap it mid-call. With a null model, or for case 2 a null callback,
        // the click does nothing.
        switch(action) {
            case 1: {
                // localize variables for thread safety
                app.ui.items.CheckoutItem.CheckoutSummary viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleContactless();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.ui.items.CheckoutItem.CheckoutSummary viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getOnContactlessInfoClick()
                kotlin.jvm.functions.Function0 viewModelOnContactlessInfoClick = null;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOnContactlessInfoClick = viewModel.getOnContactlessInfoClick();

                    boolean viewModelGetOnContactlessInfoClickJavaLangObjectNull = false;
                    viewModelGetOnContactlessInfoClickJavaLangObjectNull = (viewModelOnContactlessInfoClick) != (null);
                    if (viewModelGetOnContactlessInfoClickJavaLangObjectNull) {
                        viewModelOnContactlessInfoClick.invoke();
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                app.ui.items.CheckoutItem.CheckoutSummary viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.syncContactless();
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
            // Taking and clearing the flags under the lock means changes arriving during this pass
            // set new bits for another pass.
            mDirtyFlags = 0;
        }
        app.ui.items.CheckoutItem.CheckoutSummary viewModel = this.viewModel;
        java.util.List<app.ui.items.CheckoutItem.CheckoutSummary.Discount2> viewModelDiscounts = null;
        int viewModelDiscount = 0;
        boolean viewModelDiscountEqualsZero = false;
        java.lang.String summaryTextString = null;
        int summaryTextVisibility = 0;
        int taxVisibility = 0;
        java.lang.String footerTextString = null;
        boolean viewModelContactlessGet = false;
        int listViewVisibility = 0;
        java.lang.String viewModelEmail = null;
        java.lang.String countTextString = null;
        java.lang.String detailTextString = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Scalar fields are read only for a new model or a full refresh; a contactless change
            // alone skips straight to the switch state.
            if ((dirtyFlags & 0x6L) != 0) {
                int viewModelPoints = 0;
                int viewModelBonus = 0;
                int viewModelTotal = 0;
                int viewModelTax = 0;
                int viewModelTip = 0;

                // With a null model every amount stays 0 and the email and discount list stay
                // null.
                if (viewModel != null) {
                    // read viewModel.getPoints()
                    viewModelPoints = viewModel.getPoints();
                    // read viewModel.getDiscounts()
                    viewModelDiscounts = viewModel.getDiscounts();
                    // read viewModel.getBonus()
                    viewModelBonus = viewModel.getBonus();
                    // read viewModel.getDiscount()
                    viewModelDiscount = viewModel.getDiscount();
                    // read viewModel.getEmail()
                    viewModelEmail = viewModel.getEmail();
                    // read viewModel.getTotal()
                    viewModelTotal = viewModel.getTotal();
                    // read viewModel.getTax()
                    viewModelTax = viewModel.getTax();
                    // read viewModel.getTip()
                    viewModelTip = viewModel.getTip();
                }
                // read viewModel.getBonus() > 0
                boolean viewModelBonusGreaterThanZero = (viewModelBonus) > (0);
                // read viewModel.getDiscount() == 0
                viewModelDiscountEqualsZero = (viewModelDiscount) == (0);
                // read viewModel.getTax() > 0
                boolean viewModelTaxGreaterThanZero = (viewModelTax) > (0);
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelBonusGreaterThanZero) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // Bit 0x80, set when the discount is nonzero, later selects the formatted price
                // for valueText.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelDiscountEqualsZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelTaxGreaterThanZero) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                int listSize = 0;
                if (viewModelDiscounts != null) {
                    // read viewModel.getDiscounts().size()
                    listSize = viewModelDiscounts.size();
                }
                // Amounts are divided by 100 with integer division, so fractions drop: points 250
                // and bonus 1050 fill the template with 2 and 10. A bonus of 0 or less makes
                // summaryText GONE.
                summaryTextString = this.summaryText.getResources().getString(app.R.string.points_template, java.lang.Integer.valueOf(viewModelPoints / 100), java.lang.Integer.valueOf(viewModelBonus / 100));
                // read viewModel.getBonus() > 0 ? View.VISIBLE : View.GONE
                summaryTextVisibility = ((viewModelBonusGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Example: a total of 1999 fills the price string with 19.
                countTextString = this.countText.getResources().getString(app.R.string.price, java.lang.Integer.valueOf(viewModelTotal / 100));
                // read viewModel.getTax() > 0 ? View.VISIBLE : View.GONE
                taxVisibility = ((viewModelTaxGreaterThanZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Tax of 0 or less hides both footerText and captionText (GONE).
                footerTextString = this.footerText.getResources().getString(app.R.string.price, java.lang.Integer.valueOf(viewModelTax / 100));
                detailTextString = this.detailText.getResources().getString(app.R.string.price, java.lang.Integer.valueOf(viewModelTip / 100));
                // A null list counts as empty, so listView is GONE whenever there are no
                // discounts.
                boolean listSizeEqualsZero = listSize == 0;
                if((dirtyFlags & 0x6L) != 0) {
                    if(listSizeEqualsZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.getDiscounts().size() == 0 ? View.GONE : View.VISIBLE
                listViewVisibility = ((listSizeEqualsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            androidx.databinding.ObservableBoolean viewModelContactless = null;
            if (viewModel != null) {
                // read viewModel.getContactless()
                viewModelContactless = viewModel.getContactless();
            }
            updateRegistration(0, viewModelContactless);
            if (viewModelContactless != null) {
                // read viewModel.getContactless().get()
                viewModelContactlessGet = viewModelContactless.get();
            }
        }
        // The arrow drawable is applied to summaryText only under the same 0x4 check below.
        int summaryTextDrawable = ((dirtyFlags & 0x4L) != 0) ? app.R.drawable.ic_arrow_right : 0;
        java.lang.String valueTextString = null;
        // Example: a discount of 500 gives the price string with 5. A discount of 0 leaves this
        // unset, and the next block supplies the no-discount text instead.
        if ((dirtyFlags & 0x80L) != 0) {
            valueTextString = this.valueText.getResources().getString(app.R.string.price, java.lang.Integer.valueOf(viewModelDiscount / 100));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModelDiscountEqualsZero) {
                valueTextString = this.valueText.getResources().getString(app.R.string.no_discount);
            }
        }
        else {
            // On a contactless-only pass this is null, but valueText's setter runs only under 0x6,
            // so valueText keeps its text.
            valueTextString = null;
        }
        // Listeners, select-all-on-focus and the drawable are set once per full refresh; the
        // handlers read this.viewModel at call time, so a new model needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(infoCallback);
            this.rootLayout.setOnClickListener(toggleCallback);
            // The switch gets a click listener for sync in addition to the checked-change listener
            // that feeds switchListener.
            this.toggleSwitch.setOnClickListener(syncCallback);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchListener);
            databinding.BindingAdaptersKt.setSelectAllOnFocus(this.searchInput, true);
            // Only the after-change slot is wired, to textListener, so each edit is written to the
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
            databinding.BindingAdaptersKt.setStartDrawable(this.summaryText, summaryTextDrawable);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits, so a contactless notification alone updates the
            // switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelContactlessGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueTextString);
            this.footerText.setVisibility(taxVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, footerTextString);
            this.captionText.setVisibility(taxVisibility);
            this.listView.setVisibility(listViewVisibility);
            // The list is handed over even when null or empty; its visibility has already been set
            // from its size.
            listbinding.RecyclerViewExtKt.submitSimpleList(this.listView, viewModelDiscounts);
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so
            // rebinding the email while typing does not replace the field's contents.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelEmail);
            databinding.BindingAdaptersKt.setHtml(this.summaryText, summaryTextString);
            this.summaryText.setVisibility(summaryTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, detailTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextString);
        }
    }

    public void setViewModel(app.ui.items.CheckoutItem.CheckoutSummary viewModel) {
        // Assigned before dirtying so the rebind reads the new model; the property id notified is
        // BR.model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.BR.model);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.model is accepted, mapping to setViewModel; any other id returns false.
        boolean variableSet = true;
        if (app.BR.model == variableId) {
            setViewModel((app.ui.items.CheckoutItem.CheckoutSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
