package deliverybinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.delivery.injection.BannerViewModel;
import databinding.ErrorLayoutBinding;
import ru.ollis.R;

/**
 * Binding for delivery_fragment: the delivery conditions list and the error panel.
 */
public class DeliveryFragmentBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"error_layout"}, new int[]{2}, new int[]{R.layout.error_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ErrorLayoutBinding errorLayout;

    @Nullable
    protected BannerViewModel viewModel;

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public DeliveryFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private DeliveryFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.recyclerView = (RecyclerView) bindings[1];
        this.errorLayout = (ErrorLayoutBinding) bindings[2];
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
            setViewModel((BannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BannerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public BannerViewModel getViewModel() {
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
        BannerViewModel viewModel = this.viewModel;
        // Slot 0 watches viewModel.banners: the error panel shows only while it holds an error.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<app.state2.Resource<core.pair.IntPair>> banners = viewModel != null ? viewModel.getBanners() : null;
            updateLiveDataRegistration(0, banners);
            app.state2.Resource<core.pair.IntPair> value = banners != null ? banners.getValue() : null;
            errorLayout.getRoot().setVisibility(value != null && value.getState() == app.state2.LoadState.ERROR ? View.VISIBLE : View.GONE);
        }
        executeBindingsOn(errorLayout);
    }
}
