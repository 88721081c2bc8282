/*
 * Shows or hides the progress bar, error layout, status text and empty view according to the load
 * state in the OrdersViewModel's orders LiveData. A new view model, a change in that LiveData or a
 * full invalidate sets bits in dirtyFlags and requests a rebind. executeBindings then takes a
 * snapshot of the bits, reads the Resource state and the item list, applies the visibilities and
 * finally runs the included error layout binding. Until a view model with a non-null state is
 * bound, all four views stay GONE.
 */
package app.orderlist.databinding;

import app.menu.ErrorLayoutIds;
import app.resources.GravityConstants;
import app.resources.ViewIds;
import app.state2.LoadState;
import app.state2.Resource;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ErrorLayoutBinding;

import ru.t1l.feature.orderlist.ui.OrdersViewModel;

import java.util.List;

public class OrderListBindingImpl extends OrderListBinding {

    /**
     * There are six binding slots. Slot 0, the root, contains the included error_layout, whose
     * binding is placed in slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Lists views that are found by id rather than by tag; the recycler view goes into slot 5.
     */
    private static final SparseIntArray viewIdMap;

    /**
     * The bits mean: 1 the error layout changed, 2 the orders LiveData changed, 4 a view model was
     * set, 8 a full invalidate; 14 masks the last three. Higher bits are set only on the local
     * copy inside executeBindings. The field starts at -1 until the constructor's invalidateAll
     * sets it to 8.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(
                0, new String[]{"error_layout"}, new int[]{4}, new int[]{ErrorLayoutIds.ERROR_LAYOUT});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.ORDERS_RECYCLER_VIEW, 5);
    }

    public OrderListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a six-element array by slot, which the private
        // constructor then reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private OrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ErrorLayoutBinding) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[3],
                (ProgressBar) bindings[2], (View) bindings[1]);

        setContainedBinding(this.errorLayoutBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Views mapped by tag have their tags cleared once mapped. The recycler view is located by
        // id, so its tag is not touched.
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.progressBar.setTag(null);
        this.emptyView.setTag(null);

        setRootTag(root);
        // Marks everything dirty so that the first executeBindings computes every visibility.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this binding reports pending
        // bindings whenever its child does.
        if (this.errorLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 8 on its own lies inside mask 14, so every
            // visibility is recomputed on the next pass.
            this.dirtyFlags = 8L;
        }

        this.errorLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i2) {
        // Local field 0 is the included error layout and field 1 is the orders LiveData registered
        // in executeBindings; any other id returns false.
        if (i == 0) {
            return onChangeErrorLayout((ErrorLayoutBinding) o, i2);
        } else {
            if (i != 1) {
                return false;
            }
            return onChangeStateData((LiveData) o, i2);
        }
    }

    private boolean onChangeErrorLayout(ErrorLayoutBinding errorLayoutBinding, int fieldId) {
        // Only a fieldId equal to GravityConstants.ALL marks a bit; any other field id returns
        // false and schedules nothing.
        if (fieldId == GravityConstants.ALL) {
            synchronized (this) {
                this.dirtyFlags = 1L | this.dirtyFlags;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateData(LiveData liveData, int fieldId) {
        if (fieldId == GravityConstants.ALL) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Resource viewStateValue = null;
        LoadState state = null;
        LiveData stateData = null;
        int processingVisibility = 0;
        boolean empty = false;
        int textVisibility = 0, errorVisibility = 0;

        synchronized (this){
            // The flags are copied and cleared under the lock, so changes that arrive during
            // binding set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrdersViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 14L) != 0L) {
            if (viewModel != null) {
                // With no view model, stateData stays null and so does state, which leaves all
                // four views GONE.
                stateData = viewModel.getOrdersState();
            }
            // Re-registering slot 1 moves the observer to whatever LiveData the view model returns
            // now, so later emissions reach onChangeStateData.
            updateLiveDataRegistration(1, stateData);
            viewStateValue = stateData != null ? (Resource) stateData.getValue() : null;
            state = viewStateValue != null ? viewStateValue.getState() : null;
            boolean loading = state == LoadState.LOADING;
            boolean success = state == LoadState.SUCCESS;
            boolean error = state == LoadState.ERROR;

            if ((dirtyFlags & 14L) != 0L) {
                // Each branch taken is recorded in the local flags: 2048 or 1024 for loading, 128
                // or 64 for success, and 32 or 16 for error.
                dirtyFlags |= loading ? 2048L : 1024L;
            }
            if ((dirtyFlags & 14L) != 0L) {
                dirtyFlags |= success ? 128L : 64L;
            }
            if ((dirtyFlags & 14L) != 0L) {
                dirtyFlags |= error ? 32L : 16L;
            }
            processingVisibility = loading ? View.VISIBLE : View.GONE;
            errorVisibility = error ? View.VISIBLE : View.GONE;
        }

        // The item count is read only when the state is SUCCESS (bit 128). For example, SUCCESS
        // with a null or empty item list gives size 0, so empty becomes true.
        if ((dirtyFlags & 128L) != 0L) {
            List viewStateItems = null;
            OrdersViewModel.ViewState viewState = null;
            if (viewStateValue != null) {
                viewState = (OrdersViewModel.ViewState) viewStateValue.getData();
            }
            if (viewState != null) {
                viewStateItems = viewState.getItems();
            }

            int sizeInt = 0;
            if (viewStateItems != null){
                sizeInt = viewStateItems.size();
            }
            empty = sizeInt == 0;
        }

        if ((dirtyFlags & 14L) != 0L) {
            // The status text and the empty view appear only for SUCCESS with no items. In every
            // other state empty stays false and both are GONE.
            textVisibility = (state == LoadState.SUCCESS) ? empty ? View.VISIBLE : View.GONE : View.GONE;

            if ((dirtyFlags & 14L) != 0L) {
                dirtyFlags |= (state == LoadState.SUCCESS && empty) ? 512L : 256L;
            }
        }

        // For example, LOADING shows only the progress bar and ERROR shows only the error layout.
        // SUCCESS with three items hides all four views and leaves the recycler view as it is.
        if ((dirtyFlags & 14L) != 0L) {
            this.errorLayoutBinding.getRoot().setVisibility(errorVisibility);
            this.statusText.setVisibility(textVisibility);
            this.progressBar.setVisibility(processingVisibility);
            this.emptyView.setVisibility(textVisibility);
        }

        // The included binding runs on every pass, including passes where only bit 1 changed and
        // the visibility block above was skipped.
        ViewDataBinding.executeBindingsOn(this.errorLayoutBinding);
    }

    @Override
    public void setViewModel(OrdersViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            // Bit 4 lies inside mask 14, so the next pass reads the new view model's state and
            // re-registers its LiveData.
            this.dirtyFlags = this.dirtyFlags | 4L;
        }
        notifyPropertyChanged(GravityConstants.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = false;
        // Only the VIEW_MODEL variable id is handled and returns true; any other id returns false.
        if (GravityConstants.VIEW_MODEL == variableId) {
            setViewModel((OrdersViewModel) variable);
            result = true;
        }
        return result;
    }
}
