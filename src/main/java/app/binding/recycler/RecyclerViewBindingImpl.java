/*
 * Feeds the items LiveData of a BasketCheckoutViewModel into a RecyclerView. setViewModel,
 * invalidateAll and changes in the observed LiveData each set a dirty bit and request a rebind.
 * executeBindings then re-registers observer slot 0 on the current items LiveData and submits its
 * value to the list.
 */
package app.binding.recycler;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.deletecard.BasketCheckoutViewModel;

import java.util.List;

import listbinding.RecyclerViewExtKt;

import recyclerbinding.RecyclerBindingIds;

public class RecyclerViewBindingImpl extends RecyclerViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;

    private final LinearLayout rootLayout;
    /**
     * Bits: 1 items LiveData changed, 2 view model replaced, 4 full invalidation; the
     * constructor's invalidateAll replaces the initial -1 with 4.
     */
    private long dirtyFlags = -1L;

    /**
     * Конструктор.
     *
     * @param bindingComponent компонент привязки
     * @param root корневое представление
     */
    public RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Clearing inside the lock lets a change that arrives during the pass set fresh bits
            // for the next pass.
            this.dirtyFlags = 0L;
        }
        BasketCheckoutViewModel viewModel = this.viewModel;

        List items = null;

        // Mask 7 covers all three bits, so any change re-reads the items; with no view model or no
        // LiveData the list is given null.
        if ((dirty & 7L) != 0L) {
            LiveData liveData = viewModel != null ? viewModel.getItems() : null;
            // Slot 0 now observes the current items LiveData, replacing any earlier registration,
            // so its emissions come back through onFieldChange.
            updateLiveDataRegistration(0, liveData);
            items = liveData != null ? (List) liveData.getValue() : null;
        }

        if ((dirty & 7L) != 0L) {
            RecyclerViewExtKt.submitList(this.recyclerView, items);
        }
    }

    @Override
    public void setViewModel(BasketCheckoutViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(RecyclerBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits with 4, which alone satisfies mask 7 in executeBindings.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the items LiveData, is observed; other slots report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLiveData((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        if (RecyclerBindingIds.viewModel == variableId) {
            setViewModel((BasketCheckoutViewModel) variable);
            handled = true;
        }
        return handled;
    }

    private boolean onChangeLiveData(LiveData liveData, int fieldId) {
        boolean result = false;
        // Only a change reported with the _all id sets bit 1 and returns true, which triggers a
        // rebind.
        if (fieldId == RecyclerBindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            result = true;
        }
        return result;
    }

    private RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // localFieldCount 1 reserves the single observer slot 0; slot 1 of the bindings array is
        // the RecyclerView and slot 0 the root LinearLayout.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
