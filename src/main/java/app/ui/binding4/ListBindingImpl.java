/*
 * Shows the list screen in one of three states, driven by the Resource held in the view model's
 * state LiveData. setViewModel stores the model and sets bit 4. executeBindings observes the
 * LiveData as local field 1, reads its status and sets the visibility of the views. Later values
 * from the LiveData come back through onFieldChange as bit 2. Bit 1 marks a change in the error
 * include and bit 8 a full invalidation.
 */
package app.ui.binding4;

import app.menu.ErrorLayoutIds;
import app.state2.LoadState;
import app.state2.Resource;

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
import androidx.viewpager.widget.ViewPager;

import app.dishlist.MenuViewModel;

import databinding.ErrorLayoutBinding;

import feature.dishlist.resources.DishListConstants;

public class ListBindingImpl extends ListBinding {

    @NonNull
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;

    static {
        // Five slots: 0 the root, 1 the RecyclerView, 2 the ViewPager, 3 the ProgressBar, 4 the
        // error include, which hangs under the root.
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"error_layout"}, new int[]{4}, new int[]{ErrorLayoutIds.error_layout});
        VIEWS = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 8.
     */
    private long dirtyFlags = -1L;

    private ListBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Field count 2 gives field id 0 to the error include and id 1 to the state LiveData.
        super(_bindingComponent, _root, 2, (RecyclerView) bindings[1], (ErrorLayoutBinding) bindings[4],
                (ProgressBar) bindings[3], (ViewPager) bindings[2]);
        this.recyclerView.setTag(null);
        this.setContainedBinding(this.includedError);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.pager.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    public ListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MenuViewModel viewModel = this.viewModel;
        boolean stateIsError = false;
        int contentVisibility = 0;
        int errorVisibility = 0;
        long dataValueNotVisibleVisibility = 0L;
        int progressVisibility = 0;
        // Mask 14 covers bits 2, 4 and 8: a new LiveData value, a new view model or a full
        // invalidation. Bit 1 alone skips this block.
        if ((dirtyFlags & 14) != 0) {
            LiveData state = null;
            if (viewModel != null) {
                state = viewModel.getState();
            }
            // This replaces any earlier observation under field 1, and a null state drops it.
            // LiveData updates reach onDataChanged only once a lifecycle owner is set.
            this.updateLiveDataRegistration(1, state);

            // The chain is null-safe: a missing view model, state, value or status leaves loading
            // and error both false, which shows the content.
            Resource value1 = state != null ? (Resource) state.getValue() : null;
            LoadState stateIsLoading = value1 != null ? value1.getStatus() : null;
            boolean stateIsLoadingFinal = stateIsLoading == LoadState.LOADING;
            stateIsError = stateIsLoading == LoadState.ERROR;
            if ((dirtyFlags & 14) != 0) {
                if (stateIsLoadingFinal) {
                    dirtyFlags |= 32L;
                    dataValueNotVisibleVisibility = 128L;
                } else {
                    dirtyFlags |= 16L;
                    dataValueNotVisibleVisibility = 64L;
                }
                dirtyFlags |= dataValueNotVisibleVisibility;
            }

            if ((dirtyFlags & 14) != 0) {
                dirtyFlags |= stateIsError ? 512L : 256L;
            }

            // list and pager are hidden while loading, the progress bar only then
            contentVisibility = stateIsLoadingFinal ? View.GONE : View.VISIBLE;
            progressVisibility = stateIsLoadingFinal ? View.VISIBLE : View.GONE;
            errorVisibility = stateIsError ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 14) != 0) {
            this.recyclerView.setVisibility(contentVisibility);
            // The error state is shown or hidden through the root view of the included layout.
            this.includedError.getRoot().setVisibility(errorVisibility);
            this.progressBar.setVisibility(progressVisibility);
            this.pager.setVisibility(contentVisibility);
        }
        // The error include's pending bindings run on every pass, whatever the flags.
        ViewDataBinding.executeBindingsOn(this.includedError);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;

        }
        // Pending work in the error include also counts as pending here.
        if (this.includedError.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of mask 14, so the first pass works out all the visibilities.
            dirtyFlags = 8;
        }
        this.includedError.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onErrorChanged((ErrorLayoutBinding) object, fieldId);
            case 1:
                return onDataChanged((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onErrorChanged(ErrorLayoutBinding includedError, int fieldId) {
        // Only the NONE field id sets bit 1. Because bit 1 is outside mask 14, the visibilities
        // are not recomputed for it.
        if (fieldId == DishListConstants.NONE) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onDataChanged(LiveData value, int fieldId) {
        // A new value in the observed LiveData sets bit 2, and the next pass rereads the status.
        if (fieldId == DishListConstants.NONE) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ITEM_LIMIT is accepted, as the view model; any other id returns false.
        if (DishListConstants.ITEM_LIMIT == variableId) {
            setViewModel((MenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls inside mask 14, so the next pass registers the new model's LiveData.
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(DishListConstants.ITEM_LIMIT);
        super.requestRebind();
    }
}
