package databinding3;

import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;

import app.auth.phone.PhoneAuthViewModel;

import ru.ollis.R;

/**
 * Binding for fragment_auth, the phone number screen: the phone field is two-way bound to the
 * model's phone, the submit button requests the code and the hint carries the agreement links.
 */
public class FragmentAuthBinding extends AgreementBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scroll, 1);
        viewIds.put(R.id.titleText, 2);
        viewIds.put(R.id.closeButton, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    /**
     * Writes the typed phone back into the model.
     */
    private final InverseBindingListener phoneAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(editText);
            PhoneAuthViewModel model = mModel;
            if (model != null && text != null && !text.equals(model.getPhone())) {
                model.setPhone(text);
            }
        }
    };

    public FragmentAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private FragmentAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatCheckBox) bindings[4], (AppCompatImageButton) bindings[7],
                (AppCompatButton) bindings[5], (AppCompatTextView) bindings[2], (AppCompatEditText) bindings[3],
                (ScrollView) bindings[1], (AppCompatTextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText.setTag(null);
        this.checkBox.setTag(null);
        this.submitButton.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((PhoneAuthViewModel) variable);
        } else if (BR.movementMethod == variableId) {
            setMovementMethod((MovementMethod) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PhoneAuthViewModel model) {
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setMovementMethod(@Nullable MovementMethod movementMethod) {
        this.mMovementMethod = movementMethod;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.movementMethod);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // The model is observable: its phone changes come in as BR.phone.
            if (fieldId == BR._all || fieldId == BR.phone) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PhoneAuthViewModel model = mModel;
        MovementMethod movementMethod = mMovementMethod;
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.editText, model != null ? model.getPhone() : null);
            this.submitButton.setOnClickListener(model != null ? v -> model.requestCode() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.hintText.setMovementMethod(movementMethod);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, phoneAttrChanged);
        }
    }
}
