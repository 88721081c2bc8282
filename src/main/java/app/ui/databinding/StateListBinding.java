/*
 * Binds a screen with a list, a progress bar and an included error layout, all driven by a
 * CheckoutAddressViewModel. Setting the model marks bit 0x8. executeBindings then registers
 * observers on the model's load-state and item LiveData, and later changes to these arrive through
 * onFieldChange as bits 0x2 and 0x4. Each bit group selects only the work it needs: load-state
 * bits drive the three visibilities, item bits drive the grid contents, and a full rebind also
 * sets the item change duration. The included header binding is kept in step for invalidation,
 * pending checks, lifecycle owner and execution.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding3.ViewBindings;
import databinding.ErrorLayoutBinding;
import app.decor.CheckoutAddressViewModel;
import app.menu.ErrorLayoutIds;
import menuids.BR;
import app.state2.LoadState;

public class StateListBinding extends ContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    // Dirty flags: 0x1 error layout, 0x2 load state, 0x4 list items, 0x8 view model, 0x10 full rebind.
    private long mDirtyFlags = -1L;

    static {
        // The root at slot 0 includes the error layout, which is placed at slot 3 of the bindings
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"error_layout"},
                new int[]{3},
                new int[]{ErrorLayoutIds.LAYOUT_RES_ID});
        //noinspection NullableProblems
        sViewsWithIds = null;
    }

    /**
     * Four slots are collected: 0 is the root, 1 the recycler view, 2 the progress bar and 3 the
     * included error layout.
     */
    public StateListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private boolean onChangeErrorState(final ErrorLayoutBinding ErrorState,
                                       final int fieldId) {
        // Only a change of the whole observed object counts. Any other property id returns false,
        // so no rebind is requested.
        if (fieldId != BR.self) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeListLiveData(final LiveData listItems,
                                         final int fieldId) {
        if (fieldId != BR.self) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeStateLiveData(final LiveData<LoadState> state,
                                          final int fieldId) {
        if (fieldId != BR.self) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        final boolean result;
        // Local field ids are 0 for the error layout, 1 for load state and 2 for items. These
        // match the count of 3 passed to the super constructor and the ids used by
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0:
                result = onChangeErrorState((ErrorLayoutBinding) object, fieldId);
                break;
            case 1:
                result = onChangeStateLiveData((LiveData<LoadState>) object, fieldId);
                break;
            case 2:
                result = onChangeListLiveData((LiveData) object, fieldId);
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final CheckoutAddressViewModel viewModel = this.mViewModel;
        List listItems = null;
        // Stays 0 (VISIBLE) unless the load-state branch runs. It is applied only under that same
        // 0x1a mask, so this default never reaches the view.
        int errorLayoutVisibility = 0;
        int progressBarVisibility;
        int recyclerViewVisibility;
        // 0x1e covers state, items, model or full rebind. 0x1a leaves out items and 0x1c leaves
        // out state, so an item change alone never re-reads the state and a state change alone
        // never re-reads the list.
        if ((dirtyFlags & 0x1eL) != 0L) {
            if ((dirtyFlags & 0x1aL) != 0L) {
                final LiveData<LoadState> liveData = viewModel != null ? viewModel.getLoadState() : null;
                // Registering under id 1 moves the observer to the current model's LiveData, so
                // its changes arrive as bit 0x2. A null LiveData clears the registration.
                updateLiveDataRegistration(1, liveData);
                // A null model, LiveData or value gives a null state, which counts as neither
                // error nor loading.
                final LoadState state = liveData != null ? liveData.getValue() : null;
                final boolean errorLayoutError = (state == LoadState.ERROR);
                final boolean loading = (state == LoadState.LOADING);
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= errorLayoutError ? 0x40L | 0x400L : 0x20L | 0x200L;
                }
                if ((dirtyFlags & 0x1aL)
                        != 0L) {
                    dirtyFlags |= loading
                            ? 0x100L
                            : 0x80L;
                }
                // Example: ERROR gives the recycler INVISIBLE, the error layout VISIBLE and the
                // progress bar GONE. LOADING gives the recycler VISIBLE, the error layout GONE and
                // the progress bar VISIBLE. Null or any other state gives the recycler VISIBLE and
                // the other two GONE.
                recyclerViewVisibility = errorLayoutError ? View.INVISIBLE : View.VISIBLE;
                errorLayoutVisibility = errorLayoutError ? View.VISIBLE : View.GONE;
                progressBarVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                progressBarVisibility = 0;
                recyclerViewVisibility = 0;
            }
            if ((dirtyFlags & 0x1cL) != 0L)
            {
                // Items stay null when the model or its LiveData is null, and that null is passed
                // on to gridItems.
                final LiveData liveData1 = viewModel != null ? viewModel.getItems() : null;
                updateLiveDataRegistration(2, liveData1);
                if (liveData1 != null) {
                    listItems = (List) liveData1.getValue();
                }
            }
        } else {
            progressBarVisibility = 0;
            recyclerViewVisibility = 0;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // Sets the visibility of the included layout's root view, since the header is a
            // binding rather than a view.
            this.headerView.getRoot().setVisibility(errorLayoutVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindings.gridItems(this.recyclerView, listItems);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Runs only on a full rebind, for example after construction or invalidateAll.
            ViewBindings.setItemChangeDuration(this.recyclerView, 0L);

        }
        // Runs on every pass so the included error layout applies its own pending bindings, even
        // when no local bit was set.
        executeBindingsOn(this.headerView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, which every mask in executeBindings includes, and invalidates the
            // header so both bindings rebind fully.
            mDirtyFlags = 0x10L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this binding.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variableValue) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((CheckoutAddressViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final CheckoutAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 falls within both 0x1a and 0x1c, so the next pass re-registers and re-reads
            // both LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData under the same lifecycle.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    private StateListBinding(final DataBindingComponent bindingComponent, final View root,
                             final Object[] bindings) {
        // Three local fields are declared, for the error layout, load state and items.
        super(bindingComponent, root, 3
                , (ErrorLayoutBinding) bindings[3]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[1]);
        // Links the header binding to this one as its container.
        setContainedBinding(this.headerView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x10 so the first pass does a full bind.
        invalidateAll();
    }
}
