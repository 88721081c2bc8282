/*
 * Binds a comment field to an edit text and a label in both directions. The comment is written
 * into the input and the field's index, divided by 100, is formatted into the label, while typing
 * in the input writes the text back through setComment. setItem sets bit 0x1 and invalidateAll
 * sets 0x2. executeBindings reapplies the text and label on either bit and installs the text
 * watcher only on 0x2. The watcher reads this.item when it fires, so it always works on whichever
 * item is bound at that moment.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.constants.Ids2;
import app.constants.StringIds;
import app.constants.TypeConstants;
import app.ui.items.CheckoutItem;

public class EditTextWithCounterBinding extends EditTextWithLabelsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The helper text view is found by id, stored in slot 3 and passed in as the third view.
        // Unlike the input and the label, its tag is not cleared.
        sViewsWithIds.put(Ids2.HINT_TEXT_ID, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Runs on each text change in the input and pushes the current text into the bound comment
     * field. When no item is bound, the text is simply not stored.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.setComment(taContainerNumbertextString)
            //         is viewModel.getComment()
            String taContainerNumbertextString = TextViewBindingAdapter.getTextString(input);
            // localize variables for thread safety
            // viewModel
            CheckoutItem.CommentField viewModel = EditTextWithCounterBinding.this.item;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.setComment(((String) (taContainerNumbertextString)));
            }
        }
    };
    public EditTextWithCounterBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    // Java generated fields
    private long mDirtyFlags = -1L;

    private EditTextWithCounterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.input.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Field initializers, including the watcher and the -1 flags, have already run at this
        // point. invalidateAll therefore narrows the flags to 0x2 and schedules the first full
        // bind.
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
            setItem((CheckoutItem.CommentField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CheckoutItem.CommentField Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(TypeConstants.TYPE_ITEM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a changed comment or index shows only after setItem
        // or invalidateAll.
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
        java.lang.String viewModelComment = null;
        java.lang.String viewModelIndex = null;
        // localize variables for thread safety
        // viewModel
        app.ui.items.CheckoutItem.CommentField viewModel = this.item;
        // viewModel.getIndex()
        int viewModelIndex_1 = 0;
        // viewModel.getIndex() / 100
        int viewModelIndexF100 = 0;


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the index stays 0 and the comment stays null. The input is
                // cleared and the label still shows the format filled with 0.
                if (viewModel != null) {
                        // read viewModel.getIndex()
                        viewModelIndex_1 = viewModel.getIndex();
                        // read viewModel.getComment()
                        viewModelComment = viewModel.getComment();
                }

                // read viewModel.getIndex() / 100
                viewModelIndexF100 = viewModelIndex_1 / 100;

                // The label text comes from the label view's own resources, with the quotient as
                // the single format argument.
                viewModelIndex = labelText.getResources().getString(StringIds.PERCENT_FORMAT,
                viewModelIndexF100);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelIndex);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the inverse listener is set; the before-change, on-change and after-change
            // hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
    }
}
