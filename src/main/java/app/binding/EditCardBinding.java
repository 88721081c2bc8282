/*
 * Binds a ContactForm to a card with two edit fields, showing the model's name in the first and
 * its phone in the second. Text typed into the first field is written back to the model's name
 * through inputListener. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings pushes both values on either bit and, on 0x2 only, enables select-all-on-focus
 * and attaches the text watcher. The second field is set from the model but never read back.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.BindingAdaptersKt;
import app.constants.Ids2;
import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;

public class EditCardBinding extends EditFormBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts =null;
    private static final android.util.SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;

    private final CardView cardView;

    static {
        // Slots 3, 4 and 5 receive the hint, subtitle and title text views that the constructor
        // hands to the superclass.
        viewIdMap.put(Ids2.contact_hint, 3);
        viewIdMap.put(Ids2.contact_subtitle, 4);
        viewIdMap.put(Ids2.contact_title, 5);
    }

    public EditCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the card at 0, the two edit fields at 1 and 2, and the three id-mapped text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private EditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5], (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (android.widget.TextView) bindings[4], (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        dirtyFlags = -1L;
               this.cardView = (CardView) bindings[0];
        cardView.setTag(null);
        this.titleInput.setTag(null);
        this.subtitleInput.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces a pending 0x1; the 0x3 mask still matches 0x2, so the values are
            // still pushed.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    public void setViewModel(CheckoutItem.ContactForm ContactForm) {
        this.viewModel = ContactForm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (TypeConstants.TYPE_ITEM == variableId) {
            setViewModel((CheckoutItem.ContactForm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelName = null;
        app.ui.items.CheckoutItem.ContactForm viewModel = this.viewModel;

        // With no model, both strings stay null and both fields are given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if(viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Set up once per full rebind. The watcher reports every text change to inputListener,
            // so even the model-driven setText below writes the same name back.
            BindingAdaptersKt.setSelectAllOnFocus(this.titleInput, Boolean.TRUE);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, inputListener);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips setText when the field already holds equal text, so a write-back
            // from typing does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, viewModelName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleInput, viewModelPhone);

        }

    }
    /**
     * Initialised with the other instance fields right after the superclass constructor, so it
     * exists before the constructor's invalidateAll leads to the first pass.
     */
    private androidx.databinding.InverseBindingListener inputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            java.lang.String NameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleInput);
            // viewModel
            app.ui.items.CheckoutItem.ContactForm viewModel = EditCardBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // With no model, the typed text is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setName(((java.lang.String) (NameValue)));
            }
        }
    };

}
