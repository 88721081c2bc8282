/*
 * Binds a CheckoutViewModel to the checkout layout. It switches between the progress, content and
 * error views by the status in the view model's state LiveData, shows the view model's title and
 * routes clicks back to the view model. Changes are collected as bits in mdirtyFlags: 1 for the
 * included error layout, 2 for the state LiveData, 4 for the view model, 8 for its other observed
 * property and 16 for a full rebind. Observers and setViewModel set bits and request a rebind.
 * executeBindings then takes the bits and clears them under the lock, and updates only the views
 * whose bits are set.
 */
package checkout.binding;

import app.menu.ErrorLayoutIds;
import app.res.ids.DefaultValues;
import app.res.ids.StringIds;
import app.state2.LoadState;
import app.state2.Resource;
import databinding.ErrorLayoutBinding;
import viewmodel.CheckoutViewModel;
import listener.IndexedClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public class CheckoutLayoutBindingImpl extends CheckoutLayoutBinding implements IndexedClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final LinearLayoutCompat mboundView1;
    private final AppCompatTextView mboundView3;
    private final ProgressBar mboundView6;
    private final View.OnClickListener mcallback1;
    private final View.OnClickListener mcallback2;
    private final View.OnClickListener mcallback3;
    private long mdirtyFlags;

    static {
        // Nine slots cover binding indices 0 to 8. The include tagged error_layout sits under slot
        // 0 and its binding lands in slot 7, which the private constructor casts to
        // ErrorLayoutBinding.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"error_layout"}, new int[]{7}, new int[]{ErrorLayoutIds.ERROR_LAYOUT});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The view with this id is placed in slot 8, which the private constructor passes on as
        // titleView.
        sparseIntArray.put(StringIds.STRING_RES_ID, 8);
    }

    public CheckoutLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree once and returns the nine views by slot; the private
        // constructor unpacks them.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIdMap));
    }

    private boolean onErrorLayoutChanged(ErrorLayoutBinding errorLayoutBinding, int i) {
        // Only a change reported under DefaultValues.START_VALUE counts. It sets bit 1 and returns
        // true so that a rebind follows; any other field id is ignored.
        if (i != DefaultValues.START_VALUE) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 1;
        }
        return true;
    }

    private boolean onViewModelChanged(CheckoutViewModel checkoutViewModel, int i) {
        // The view model reports two kinds of change: START_VALUE sets bit 4 and MIDDLE_VALUE sets
        // bit 8. Both trigger the title refresh in executeBindings, but only bit 4 re-reads the
        // state LiveData.
        if (i == DefaultValues.START_VALUE) {
            synchronized (this) {
                this.mdirtyFlags |= 4;
            }
            return true;
        }
        if (i != DefaultValues.MIDDLE_VALUE) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 8;
        }
        return true;
    }

    private boolean onLiveDataChanged(LiveData liveData, int i) {
        // A change in the LiveData value sets bit 2. This makes executeBindings re-read the status
        // and the three visibilities, but not the title.
        if (i != DefaultValues.START_VALUE) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 2;
        }
        return true;
    }

    @Override // listener.IndexedClickListener.Callback
    public final void onItemClick(int index, View view) {
        CheckoutViewModel checkoutViewModel;
        // Index 1 (content frame) and index 2 (button) both reach onDismissClick at the end, and
        // index 3 (subtitle) calls onActionClick. With no view model, or with any other index, the
        // click is dropped.
        if (index == 1) {
            checkoutViewModel = this.viewModel;
            if (!(checkoutViewModel != null)) {
                return;
            }
        } else {
            if (index == 2) {
                checkoutViewModel = this.viewModel;
                if (!(checkoutViewModel != null)) {
                    return;
                }
            } else if (index == 3) {
                checkoutViewModel = this.viewModel;
                if (checkoutViewModel != null) {
                    checkoutViewModel.onActionClick();
                }
                return;
            } else {
                return;
            }
        }
        checkoutViewModel.onDismissClick();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means that changes arriving during the
        // bind set fresh bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mdirtyFlags;
            this.mdirtyFlags = 0L;
        }
        CheckoutViewModel checkoutViewModel = this.viewModel;
        String title = null;
        int errorVisibility = 0;
        int contentVisibility = 0;
        int progressVisibility = 0;
        // 0x1e covers bits 2, 4, 8 and 16, which are all the changes that can alter the state or
        // the title.
        if ((0x1eL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x16) != 0) {
                LiveData state = checkoutViewModel != null ? checkoutViewModel.getState() : null;
                // Registering under local field 1 moves the observer to the current LiveData, so
                // after a new view model is set, its state is the one watched.
                updateLiveDataRegistration(1, state);
                Resource resource = state != null ? (Resource) state.getValue() : null;
                // If the view model, the LiveData or its value is null, status stays null and all
                // three flags are false: progress is gone, content is invisible and the error view
                // is gone.
                LoadState status = resource != null ? resource.getStatus() : null;
                boolean isLoading = status == LoadState.LOADING;
                boolean isSuccess = status == LoadState.SUCCESS;
                boolean isError = status == LoadState.ERROR;
                if ((dirtyFlags & 0x16) != 0) {
                    dirtyFlags = isLoading ? dirtyFlags | 1024 : dirtyFlags | 512;
                }
                if ((dirtyFlags & 0x16) != 0) {
                    dirtyFlags = isSuccess ? dirtyFlags | 256 : dirtyFlags | 128;
                }
                if ((dirtyFlags & 0x16) != 0) {
                    dirtyFlags = isError ? dirtyFlags | 64 : dirtyFlags | 32;
                }
                // These are View visibility constants: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
                // LOADING gives progress 0, content 4 and error 8; ERROR gives progress 8, content
                // 4 and error left at 0.
                progressVisibility = isLoading ? 0 : 8;
                contentVisibility = isSuccess ? 0 : 4;
                if (!isError) {
                    errorVisibility = 8;
                }
            }
            // Mask 0x1c covers bits 4, 8 and 16. With a null view model, title stays null and null
            // is passed to the text view.
            if ((dirtyFlags & 0x1c) != 0 && checkoutViewModel != null) {
                title = checkoutViewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x16) != 0) {
            this.errorLayout.getRoot().setVisibility(errorVisibility);
            this.mboundView1.setVisibility(contentVisibility);
            this.mboundView6.setVisibility(progressVisibility);
        }
        // Listeners are attached only on the full-rebind bit 16, which invalidateAll sets, because
        // the callbacks are fixed after construction.
        if ((dirtyFlags & 0x10) != 0) {
            this.contentFrame.setOnClickListener(this.mcallback1);
            this.subtitleView.setOnClickListener(this.mcallback3);
            this.buttonView.setOnClickListener(this.mcallback2);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            // The title goes to the text view in slot 3, not to titleView.
            TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        // Runs the included error layout's pending bindings in the same pass, so its views stay in
        // step with the visibility set above.
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override // checkout.binding.CheckoutLayoutBinding
    public void setViewModel(CheckoutViewModel checkoutViewModel) {
        // Registering as local field 2 routes property changes of the new view model to
        // onViewModelChanged. Bit 4 then marks it dirty, and requestRebind schedules
        // executeBindings.
        updateRegistration(2, checkoutViewModel);
        this.viewModel = checkoutViewModel;
        synchronized (this) {
            this.mdirtyFlags |= 4;
        }
        // Uses the same id that setVariable accepts, telling observers of this binding that the
        // variable changed.
        notifyPropertyChanged(DefaultValues.END_VALUE);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any bit is set here or the included error layout has pending
            // bindings of its own.
            if (this.mdirtyFlags != 0) {
                return true;
            }
        }
        return this.errorLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask tested in executeBindings, so this single bit forces
            // every branch there.
            this.mdirtyFlags = 16L;
        }
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 is the error layout, 1 the state
        // LiveData and 2 the view model.
        if (localFieldId == 0) {
            return onErrorLayoutChanged((ErrorLayoutBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onLiveDataChanged((LiveData) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onViewModelChanged((CheckoutViewModel) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData bound inside it follows the
        // same lifecycle.
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // Only the variable id DefaultValues.END_VALUE is accepted. The value is cast to
        // CheckoutViewModel, so a value of another type throws ClassCastException.
        if (DefaultValues.END_VALUE != variableId) {
            return false;
        }
        setViewModel((CheckoutViewModel) value);
        return true;
    }

    private CheckoutLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot mapping: 7 is the error layout, 0 the root, 2 the content frame, 8 titleView, 5
        // subtitleView and 4 buttonView. The 3 is the count of observed local fields 0 to 2.
        super(dataBindingComponent, view, 3, (ErrorLayoutBinding) objArr[7], (ConstraintLayout) objArr[0], (FrameLayout) objArr[2], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[4]);
        this.mdirtyFlags = -1L;
        setContainedBinding(this.errorLayout);
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.contentFrame.setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objArr[1];
        this.mboundView1 = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[3];
        this.mboundView3 = appCompatTextView;
        appCompatTextView.setTag(null);
        ProgressBar progressBar = (ProgressBar) objArr[6];
        this.mboundView6 = progressBar;
        progressBar.setTag(null);
        this.subtitleView.setTag(null);
        this.buttonView.setTag(null);
        setRootTag(view);
        // These indices fix the routing in onItemClick: 2 goes to the button, 3 to the subtitle
        // and 1 to the content frame, as attached in executeBindings.
        this.mcallback2 = new IndexedClickListener(this, 2);
        this.mcallback3 = new IndexedClickListener(this, 3);
        this.mcallback1 = new IndexedClickListener(this, 1);
        // The callbacks are created before this first full bind so the bit-16 branch has listeners
        // to attach; it also replaces the all-ones flags with 16.
        invalidateAll();
    }
}
