/*
 * Drives a category page's progress bar and included error layout from the view model's state
 * LiveData. setViewModel marks bit 0x4 and rebinds. executeBindings then fetches the state,
 * observes it as local field 1, and shows the progress bar for a LOADING status and the error
 * layout for ERROR. Later LiveData changes come through onFieldChange as bit 0x2; 0x8 marks a full
 * invalidation and 0x1 an error layout change.
 */
package app.image;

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

import app.ids4.BR;
import app.ids4.DrawableIds;
import app.menu.ErrorLayoutIds;
import app.state2.LoadState;
import app.state2.Resource;
import databinding.ErrorLayoutBinding;
import ru.t1l.feature.page.ui.CategoryPageViewModel;

public class PageFragmentBindingImpl extends PageFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PageFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    static {
        // Slot 0, the root, includes the error_layout layout, whose binding lands in slot 2 of the
        // four-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"error_layout"}, new int[]{2}, new int[]{ErrorLayoutIds.layout});
        sViewsWithIds = new SparseIntArray();
        // The view with the DrawableIds.placeholderDrawable id gets slot 3, which the constructor
        // casts to the RecyclerView.
        sViewsWithIds.put(DrawableIds.placeholderDrawable, 3);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean isLoadingState;
        boolean isErrorState;
        CategoryPageViewModel model = viewModel;
        LiveData state = null;
        // Mask 14 is 0x2 | 0x4 | 0x8, so a change to the error layout alone (0x1) skips the state
        // lookup and the visibility updates.
        if ((dirtyFlags & 14L) != 0) {
            if (model != null) {
                state = model.getState();
            }
            // Registering on every pass moves the observer to whichever LiveData the current model
            // holds; a null model passes null, which drops the old observation.
            updateLiveDataRegistration(1, state);

            // Example: a Resource with status LOADING makes the progress bar visible and the error
            // layout gone, and ERROR gives the reverse. A null model, state or value hides both.
            Resource res = state != null ? (Resource) state.getValue() : null;
            LoadState value = res != null ? res.getStatus() : null;
            isLoadingState = value == LoadState.LOADING;
            isErrorState = value == LoadState.ERROR;

            if ((dirtyFlags & 14L) != 0) {
                dirtyFlags |= isLoadingState ? 0x20 : 0x10;
            }
            if ((dirtyFlags & 14L) != 0) {
                dirtyFlags |= isErrorState ? 0x80 : 0x40;
            }

        } else {
            isLoadingState = false;
            isErrorState = false;
        }

        int progressVisibility = (dirtyFlags & 14L) != 0 ? isLoadingState ? View.VISIBLE : View.GONE : 0;
        int errorVisibility = (dirtyFlags & 14L) != 0 ? isErrorState ? View.VISIBLE : View.GONE : 0;

        if ((dirtyFlags & 14L) != 0) {
            this.errorLayout.getRoot().setVisibility(errorVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
        // Runs even when nothing here changed, so pending work in the included error layout
        // binding is flushed in the same pass.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    @SuppressWarnings("unused")
    public void setViewModel(@Nullable CategoryPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return this.errorLayout.hasPendingBindings();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onErrorLayoutChanged((ErrorLayoutBinding) object, fieldId);
            }
            case 1: {
                return onStateChanged((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onErrorLayoutChanged(ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only the catch-all BR._all id is handled; returning true tells the base class the change
        // needs a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(LiveData state, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner oldOne) {
        super.setLifecycleOwner(oldOne);
        // The included binding gets the same owner, so its own LiveData observations follow the
        // same lifecycle.
        this.errorLayout.setLifecycleOwner(oldOne);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean applied = false;

        if (BR.viewModel == variableId) {
            applied = true;
            setViewModel((CategoryPageViewModel) value);
        }
        return applied;
    }

    private PageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared: 0 for the error layout and 1 for the state LiveData,
        // matching the onFieldChange switch.
        super(bindingComponent, root, 2, (ErrorLayoutBinding) bindings[2], (ProgressBar) bindings[1], (RecyclerView) bindings[3]);

        setContainedBinding(this.errorLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
