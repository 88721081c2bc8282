/*
 * Shows or hides the progress bar and the included error layout according to the load state of the
 * view model's resource LiveData. Setting the model, a new LiveData value and invalidateAll each
 * raise a bit in mDirtyFlags and request a rebind. executeBindings then reads the resource,
 * re-registers its observer and applies the two visibilities. The included error binding is
 * invalidated, given the lifecycle owner and executed together with this one, and its pending work
 * counts as this binding's.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.ErrorLayoutIds;
import app.state2.LoadState;
import app.state2.Resource;

import databinding.ErrorLayoutBinding;

import io.ListViewModel;

import resources.BR;
import resources.Ids;

public class ListFragmentBindingImpl extends ListFragmentBinding
{
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;
    private long mDirtyFlags = -1L;

    static
    {
        // Four views in total. The included error_layout sits under the root (index 0) and is
        // stored at bindings index 2.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"error_layout"}, new int[]{0x2}, new int[]{ErrorLayoutIds.error_layout});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by its id and stored at index 3. The progress bar takes index
        // 1.
        sViewsWithIds.put(Ids.recyclerView, 3);
    }

    public ListFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view)
    {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 0. A change to the included binding raises 0x1, which only re-executes that
     * binding and leaves the visibilities alone.
     */
    private boolean onChangeErrorLayout(ErrorLayoutBinding object, int i)
    {
        if(i == BR._all)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1. A new LiveData value raises 0x2, which recomputes both visibilities. Only
     * BR._all counts as a change.
     */
    private boolean onChangeLiveData(LiveData object, int i)
    {
        if(i == BR._all)
        {
            synchronized(this)
            {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListViewModel listViewModel = viewModel;
        int errorLayoutVisibility = 0;
        int progressBarVisibility;
        // 0xE covers a new LiveData value (0x2), a new model (0x4) and a full invalidate (0x8).
        if((dirtyFlags & 0xEL) != 0)
        {
            LoadState state = null;
            LiveData resourceData = listViewModel != null ? listViewModel.getResource() : null;
            // Registering on every pass means that after the model is replaced, its LiveData is
            // the one observed at local field 1, and its changes reach onFieldChange.
            updateLiveDataRegistration(0x1, resourceData);
            // A missing model, LiveData or value leaves the state null, which matches neither
            // LOADING nor ERROR.
            Resource resourceValue = resourceData != null ? (Resource)resourceData.getValue() : null;
            if(resourceValue != null)
            {
                state = resourceValue.getState();
            }
            boolean isLoading = state == LoadState.LOADING;
            boolean isError = state == LoadState.ERROR;
            // Bits 0x40/0x80 and 0x10/0x20 record the loading and error branches for this pass
            // only.
            if((dirtyFlags & 0xEL) != 0)
            {
                if(isLoading)
                {
                    dirtyFlags |= 0x80L;
                }
                else
                {
                    dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xEL) != 0)
            {
                if(isError)
                {
                    dirtyFlags |= 0x20L;
                }
                else
                {
                    dirtyFlags |= 0x10L;
                }
            }
            // For example, LOADING gives the progress bar VISIBLE (0) and the error layout GONE
            // (8). ERROR gives the progress bar GONE and the error layout VISIBLE. A null state
            // hides both.
            progressBarVisibility = isLoading ? 0 : 0x8;
            if(!isError)
            {
                errorLayoutVisibility = 0x8;
            }
        }
        else
        {
            progressBarVisibility = 0;
        }
        if((dirtyFlags & 0xEL) != 0)
        {
            // The visibilities are written only when the resource, the model or a full invalidate
            // changed.
            errorLayout.getRoot().setVisibility(errorLayoutVisibility);
            progressBar.setVisibility(progressBarVisibility);
        }
        // The included binding is executed on every pass, including passes raised only by its own
        // change (0x1).
        ViewDataBinding.executeBindingsOn(errorLayout);
    }

    @Override
    public void setViewModel(ListViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized(this)
        {
            // The bit is raised before the rebind is requested, so the scheduled pass sees it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        // Checked outside the lock, so the child's own pending work also counts as pending here.
        if(errorLayout.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Replaces any pending bits. 0x8 alone passes the 0xE mask, so both visibilities are
            // reapplied.
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its views are rebound when executeBindingsOn runs it.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Id 0 is the included error binding and 1 is the resource LiveData. Any other id is
        // ignored and returns false.
        if(localFieldId != 0)
        {
            if(localFieldId != 1)
            {
                return false;
            }
            return onChangeLiveData((LiveData)object, fieldId);
        }
        return onChangeErrorLayout((ErrorLayoutBinding)object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the child so it works under the same lifecycle owner.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object)
    {
        if(BR.viewModel == variableId)
        {
            setViewModel((ListViewModel)object);
            return true;
        }
        return false;
    }

    private ListFragmentBindingImpl(DataBindingComponent dataBindingComponent, View args0, Object[] arg2)
    {
        // Two local observable fields (ids 0 and 1). Bindings index 2 holds the included binding
        // and index 3 the RecyclerView.
        super(dataBindingComponent, args0, 0x2, (ErrorLayoutBinding)arg2[2], (RecyclerView)arg2[3]);
        setContainedBinding(errorLayout);
        rootLayout = (ConstraintLayout)arg2[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar)arg2[1];
        progressBar.setTag(null);
        setRootTag(args0);
        // Schedules the first full bind with bit 0x8.
        invalidateAll();
    }
}
