package checkoutbinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import checkout.ui.CheckoutViewModel;
import databinding.ErrorLayoutBinding;
import ru.ollis.R;

/**
 * Binding for basket_layout, the checkout screen: toolbar, the checkout list and the error panel.
 */
public class BasketLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = new IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"error_layout"}, new int[]{3}, new int[]{R.layout.error_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.recycle, 2);
    }

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView recycle;

    @NonNull
    public final ErrorLayoutBinding errorLayout;

    @Nullable
    protected CheckoutViewModel viewModel;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public BasketLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private BasketLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.toolbar = (Toolbar) bindings[1];
        this.recycle = (RecyclerView) bindings[2];
        this.errorLayout = (ErrorLayoutBinding) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CheckoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public CheckoutViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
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
        CheckoutViewModel viewModel = this.viewModel;
        // 0x1 items, 0x2 view model, 0x4 full rebind, 0x8 screen state.
        java.util.List items = null;
        if ((dirtyFlags & 0x7L) != 0L) {
            androidx.lifecycle.LiveData itemsData = viewModel != null ? viewModel.getItems() : null;
            updateLiveDataRegistration(0, itemsData);
            items = itemsData != null ? (java.util.List) itemsData.getValue() : null;
            listbinding.RecyclerViewExtKt.submitList(this.recycle, items);
        }
        if ((dirtyFlags & 0xEL) != 0L) {
            androidx.lifecycle.LiveData stateData = viewModel != null ? viewModel.getScreenState() : null;
            updateLiveDataRegistration(1, stateData);
            app.payment.model.PaymentState state = stateData != null ? (app.payment.model.PaymentState) stateData.getValue() : null;
            // The error layout shows only while the checkout data could not be loaded.
            this.errorLayout.getRoot().setVisibility(state != null && state.getState() == app.state2.LoadState.ERROR ? View.VISIBLE : View.GONE);
        }
        executeBindingsOn(errorLayout);
    }
}
