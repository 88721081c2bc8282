package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import error.ErrorModel;

/**
 * Binding for error_layout: a message with a retry button and, when the model asks for it, a call
 * button that shows the phone number. The variable is the ErrorModel; BR.model sets it too.
 */
public class ErrorLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = null;
    }

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final Button callButton;

    @Nullable
    protected ErrorModel errorModel;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ErrorLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ErrorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageText = (TextView) bindings[1];
        this.retryButton = (Button) bindings[2];
        this.callButton = (Button) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.retryButton.setTag(null);
        this.callButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setErrorModel((ErrorModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setErrorModel(@Nullable ErrorModel errorModel) {
        this.errorModel = errorModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public ErrorModel getErrorModel() {
        return errorModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ErrorModel errorModel = this.errorModel;
        if ((dirtyFlags & 0x3L) != 0) {
            boolean showCallButton = errorModel != null && errorModel.getShowCallButton();
            this.callButton.setVisibility(showCallButton ? View.VISIBLE : View.GONE);
            this.callButton.setText(errorModel != null ? errorModel.getPhoneString() : null);
            this.retryButton.setOnClickListener(errorModel != null ? v -> errorModel.retry() : null);
            this.callButton.setOnClickListener(errorModel != null ? v -> errorModel.callPhone() : null);
        }
    }
}
