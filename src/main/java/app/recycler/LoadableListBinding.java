/*
 * Drives a list screen from a SettingsViewModel: the load state chooses whether the included error
 * layout, the progress bar or an enabled RecyclerView shows, and the item list is handed to the
 * RecyclerView. Change sources are tracked as local field ids 0 to 3 (error layout, load state
 * LiveData, items LiveData, view model), and onFieldChange maps each one to a dirty bit (1, 2, 4,
 * 8); invalidateAll sets bit 16. executeBindings reads the bits, re-registers observers on the
 * LiveData it reads, and updates only the views whose inputs are marked. The included error layout
 * is invalidated, bound and given the lifecycle owner together with this binding.
 */
package app.recycler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.ErrorLayoutIds;
import app.settings.SettingsViewModel;
import app.state2.LoadState;
import binding.BindingIds;
import databinding.BindingAdaptersKt;
import databinding.ErrorLayoutBinding;

import java.util.List;

public class LoadableListBinding extends LoadableScreenBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Masks used in executeBindings: 26 covers load state, view model and full rebind; 28 covers
     * items, view model and full rebind; 30 is their union.
     */
    private long dirtyFlags;
    private final RelativeLayout mboundView0;
    private final RecyclerView mboundView1;
    private final ProgressBar mboundView2;
    private static final SparseIntArray viewIds;

    private boolean onErrorLayoutChanged(ErrorLayoutBinding errorLayoutBinding, int i) {
        // Like the other three handlers, this marks the binding dirty only for a whole-object
        // change (_all); a change reported for a single property id is ignored and returns false.
        if (i != BindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onItemsChanged(LiveData<List<?>> liveData, int i) {
        if (i != BindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onStateChanged(LiveData<LoadState> liveData, int i) {
        if (i != BindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onViewModelChanged(SettingsViewModel settingsViewModel, int i) {
        if (i != BindingIds._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        boolean z;
        List<uistate.ListItem> list;
        int i;
        int i2;
        int i3 = 0;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        boolean z2 = false;
        // Skipped entirely when only bit 1 (error layout) is set; the included layout is still
        // bound at the end.
        if ((30 & j) != 0) {
            long j2 = j & 26;
            if (j2 != 0) {
                LiveData<LoadState> loadState = settingsViewModel != null ? settingsViewModel.getLoadState() : null;
                // Re-registering under id 1 moves observation to whatever LiveData the current
                // view model returns, or drops it when that is null, so later state changes reach
                // onStateChanged and set bit 2.
                updateLiveDataRegistration(1, loadState);
                LoadState value = loadState != null ? loadState.getValue() : null;
                boolean z3 = value == LoadState.SUCCESS;
                boolean z4 = value == LoadState.ERROR;
                boolean z5 = value == LoadState.LOADING;
                if (j2 != 0) {
                    j |= z4 ? 256L : 128L;
                }
                if ((j & 26) != 0) {
                    j |= z5 ? 64L : 32L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. For example, LOADING gives the error
                // layout 8, the progress bar 0 and a disabled list; a null state matches nothing,
                // so both get 8 and the list is disabled.
                int i4 = z4 ? 0 : 8;
                i = z5 ? 0 : 8;
                i3 = i4;
                z = z3;
            } else {
                i = 0;
                z = false;
            }
            if ((j & 28) != 0) {
                LiveData<List<uistate.ListItem>> items = settingsViewModel != null ? settingsViewModel.getItems() : null;
                updateLiveDataRegistration(2, items);
                i2 = i3;
                list = items != null ? items.getValue() : null;
            } else {
                i2 = i3;
                list = null;
            }
            z2 = z;
        } else {
            i = 0;
            z = false;
            list = null;
            i2 = 0;
        }
        if ((j & 26) != 0) {
            this.errorLayout.getRoot().setVisibility(i2);
            // The list is enabled recursively only when the state is SUCCESS.
            BindingAdaptersKt.setEnabledRecursive(this.mboundView1, z2);
            this.mboundView2.setVisibility(i);
        }
        if ((j & 28) != 0) {
            RecyclerViewUtils.bindItems(this.mboundView1, list);
        }
        // Runs on every pass, so pending bindings inside the included error layout are applied
        // even when no local bit is set.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Also reports pending work in the included error layout, since its bindings run from this
        // binding's executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Ids 1 and 2 come from updateLiveDataRegistration in executeBindings and id 3 from
        // setViewModel; id 0 is treated as the included error layout.
        if (i == 0) {
            return onErrorLayoutChanged((ErrorLayoutBinding) obj, i2);
        }
        if (i == 1) {
            return onStateChanged((LiveData) obj, i2);
        }
        if (i == 2) {
            return onItemsChanged((LiveData) obj, i2);
        }
        if (i == 3) {
            return onViewModelChanged((SettingsViewModel) obj, i2);
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData used inside the error layout is observed with the same owner.
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (BindingIds.viewModel != i) {
            return false;
        }
        setViewModel((SettingsViewModel) obj);
        return true;
    }

    public LoadableListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewIds));
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includes = includedLayouts;
        // Declares the error_layout include inside view 0 (the root) and places its binding at
        // index 3 of the mapped array, where the constructor picks it up.
        includedLayouts.setIncludes(0, new String[]{"error_layout"}, new int[]{3}, new int[]{ErrorLayoutIds.error_layout});
        viewIds = null;
    }

    private LoadableListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 4, (ErrorLayoutBinding) objArr[3]);
        this.dirtyFlags = -1L;
        setContainedBinding(this.errorLayout);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        RecyclerView recyclerView = (RecyclerView) objArr[1];
        this.mboundView1 = recyclerView;
        recyclerView.setTag(null);
        ProgressBar progressBar = (ProgressBar) objArr[2];
        this.mboundView2 = progressBar;
        progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // app.recycler.LoadableScreenBinding
    public void setViewModel(SettingsViewModel settingsViewModel) {
        // Registers the new view model under id 3 before storing it, so its changes reach
        // onViewModelChanged and set bit 8.
        updateRegistration(3, settingsViewModel);
        this.viewModel = settingsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
}
