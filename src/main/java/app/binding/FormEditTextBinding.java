/*
 * Binds a text input item to a single edit text. The item supplies the hint, max length, text,
 * margins, input type and select-all-on-focus, plus a view tag that holds the suffix, and each
 * text change is passed to the item's callback as a string. setItem sets bit 0x1 and invalidateAll
 * sets 0x2. executeBindings applies the item's values on either bit and installs the on-change
 * watcher only on 0x2. The watcher forwards to onIndexedTextChanged, which reads this.item at that
 * moment, so it keeps working across item changes without being reinstalled.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;
import databinding.BindingAdaptersKt;
import kotlin.jvm.functions.Function1;

public class FormEditTextBinding extends EditTextBinding implements ui.text.IndexedTextWatcher.OnIndexedTextChanged {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created once in the constructor, with this binding as the receiver and the id 1, and
     * attached to the input on each full refresh.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged textWatcher;
    // Java generated fields
    private long mDirtyFlags = -1L;

    public FormEditTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FormEditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        // listeners
        this.textWatcher = new ui.text.IndexedTextWatcher(this, 1);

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
            setItem((CheckoutItem.TextInput) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CheckoutItem.TextInput Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes to the hint, text or other values inside
        // the item show only after setItem or invalidateAll.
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
        java.lang.String itemHint = null;
        boolean itemSecure = false;
        java.lang.String itemSuffix = null;
        int itemMaxLength = 0;
        java.lang.String itemText = null;
        float padding = 0.0f;
        int inputType = 0;
        float itemLineSpacing = 0.0f;
        // localize variables for thread safety
        // item
        app.ui.items.CheckoutItem.TextInput item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;


        if ((dirtyFlags & 0x3L) != 0) {
            itemJavaLangObjectNull = (item) != (null);
            // A null item leaves every value at its default: null hint, text and suffix, max
            // length 0, margin 0, input type 0 and select-all off.
            if (itemJavaLangObjectNull) {




                // read item.getHint()
                itemHint = item.getHint();
                // read item.isSecure()
                itemSecure = item.isSecure();
                // read item.getSuffix()
                itemSuffix = item.getSuffix();
                // read item.getMaxLength()
                itemMaxLength = item.getMaxLength();
                // read item.getText()
                itemText = item.getText();
                // read item.getTextSize() (the top margin)
                padding = item.getTextSize();
                // read item.getInputType()
                inputType = item.getInputType();
                // read item.getLineSpacing()
                itemLineSpacing = item.getLineSpacing();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The secure flag is what switches select-all-on-focus on or off for the input.
            BindingAdaptersKt.setSelectAllOnFocus(this.input, itemSecure);
            this.input.setHint(itemHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.input, itemMaxLength);
            // The suffix is stored as the input's view tag rather than shown, replacing the null
            // tag set in the constructor. Anything that reads the tag sees the current item's
            // suffix.
            this.input.setTag(itemSuffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, itemText);
            // The value read from getTextSize goes into the second margin argument and the line
            // spacing into the fourth; the first and third are passed as null.
            BindingAdaptersKt.setMargins(this.input, (java.lang.Float)null, padding, (java.lang.Float)null, itemLineSpacing);
            if (getBuildSdkInt() >= 3) {

                this.input.setInputType(inputType);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the on-text-changed hook is set; the before-change, after-change and inverse
            // listeners are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)textWatcher, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onIndexedTextChanged(int callbackArg_0, java.lang.CharSequence callbackArg_1, int callbackArg_2, int callbackArg_3, int callbackArg_4) {
        // localize variables for thread safety
        // item
        app.ui.items.CheckoutItem.TextInput item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.onTextChanged != null
        boolean itemOnTextChangedJavaLangObjectNull = false;
        // item.onTextChanged
        Function1 itemOnTextChanged = null;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            // read item.onTextChanged
            itemOnTextChanged = item.getOnTextChanged();
            // read item.onTextChanged != null
            itemOnTextChangedJavaLangObjectNull = (itemOnTextChanged) != (null);
            // The callback runs only when the item, its onTextChanged function and the new text
            // are all non-null. It receives the text as a String, and the index and range
            // arguments are not passed on.
            if (itemOnTextChangedJavaLangObjectNull && callbackArg_1 != null) {
                callbackArg_1.toString();
                // Trigger callback
                itemOnTextChanged.invoke(callbackArg_1.toString());
            }
        }
    }
}
