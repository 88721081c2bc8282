/*
 * Binds a basket screen of a root ConstraintLayout, four included layouts, a RecyclerView, a
 * divider view and a ProgressBar, and sets the visibility of two included roots. Setters,
 * invalidateAll and onFieldChange only OR bits into dirtyFlags under the object lock and ask for a
 * rebind. executeBindings later reads and clears those bits, updates its own views when any bit in
 * mask 100 is set, then runs each included binding. Construction maps the inflated views by slot
 * index and ends with invalidateAll, so the first pass is a full one.
 */
package app.databinding.details;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.ErrorLayoutIds;
import app.res2.BindingVariables;
import app.res2.ViewIds;
import app.state2.LoadState;
import databinding.BasketButtonBinding;
import databinding.ErrorLayoutBinding;
import databinding.SingleViewBinding;
import databinding.ToolbarBinding;
import errors.ErrorState;

public class BasketScreenBinding extends ListContentBinding {
    /**
     * Marks slots 1 to 4 of the eight mapped slots as included layouts, so mapBindings builds
     * child bindings for them.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps plain view ids to their slots 5, 6 and 7 in the bindings array.
     */
    private static final SparseIntArray viewIdsMap;
    /**
     * One bit per change source: 1, 2, 4, 8 and 16 for observed slots 0 to 4, 32 for the error
     * state and 64 for invalidateAll. It starts with every bit set until the constructor's
     * invalidateAll narrows it to 64.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    /**
     * Slot 3 handler: only a whole-object change (BindingVariables.all) sets bit 8 and returns
     * true, which asks for a rebind. Any other field id returns false. Bit 8 is outside mask 100,
     * so only the included bindings rerun.
     */
    private boolean onTransientToolbarChanged(ToolbarBinding binding, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        }
    }

    /**
     * Slot 0 handler, same pattern, sets bit 1.
     */
    private boolean onErrorLayoutChanged(ErrorLayoutBinding binding, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    /**
     * Slot 4 handler, sets bit 16.
     */
    private boolean onToolbarShadowChanged(BasketButtonBinding binding, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        }
    }

    /**
     * Slot 1 handler, sets bit 2.
     */
    private boolean onBasketButtonChanged(SingleViewBinding binding, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Slot 5 handler: bit 32 is inside mask 100, so the visibility step reruns.
     */
    private boolean onErrorStateChanged(ErrorState errorState, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        }
    }

    /**
     * Slot 2 handler: bit 4 is also inside mask 100.
     */
    private boolean onLiveDataChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId != BindingVariables.all) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Reading and clearing under one lock means a bit set by another thread after the clear is
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int errorVisibility = 0;
        int basketButtonVisibility;
        // 100 is 64 | 32 | 4, that is a full invalidate, a new error state or a live data change.
        // Example: after setErrorState only bit 32 is set, and 32 & 100 = 32, so this branch runs.
        // A slot 3 change sets 8, and 8 & 100 = 0, so only the nested bindings run.
        if ((dirty & 100L) != 0L) {
            this.updateLiveDataRegistration(2, null);
            boolean isError;
            if (LoadState.ERROR == null) {
                isError = true;
            } else {
                isError = false;
            }

            if ((dirty & 100L) != 0L) {
                if (isError) {
                    dirty |= 256L;
                } else {
                    dirty |= 128L;
                }
            }

            // 8 is View.GONE. Inside this branch the state binding's root is always hidden, and
            // the footer keeps 0 (VISIBLE) only when isError holds.
            basketButtonVisibility = 8;
            if (!isError) {
                errorVisibility = 8;
            }

            if ((dirty & 100L) != 0L) {
                dirty |= 512L;
            }
        } else {
            basketButtonVisibility = 0;
        }

        // Views are written only when the mask matched, so a pass caused only by included layouts
        // leaves title and visibility as they were.
        if ((dirty & 100L) != 0L) {
            this.headerBinding.setTitle(null);
            this.footerBinding.getRoot().setVisibility(errorVisibility);
            this.stateBinding.getRoot().setVisibility(basketButtonVisibility);
        }

        // Nested bindings run on every pass after this binding's own updates, so their pending
        // changes are flushed even when this binding has none.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.sectionBinding);
        executeBindingsOn(this.stateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the same lock the writers use. The children are then asked in
        // order, and the first one with pending work ends the check.
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else if (this.footerBinding.hasPendingBindings()) {
            return true;
        } else if (this.sectionBinding.hasPendingBindings()) {
            return true;
        } else {
            return this.stateBinding.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 64 alone meets mask 100, so dropping earlier bits loses
            // nothing for this binding's own pass.
            this.dirtyFlags = 64L;
        }

        // Each included binding is reset too, so one call forces a full pass over the whole tree
        // before the rebind request.
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.sectionBinding.invalidateAll();
        this.stateBinding.invalidateAll();
        this.requestRebind();
    }

    public void setErrorState(ErrorState errorState) {
        // Slot 5 registration routes this object's change notifications through onFieldChange. Bit
        // 32 then schedules the visibility step.
        this.updateRegistration(5, errorState);
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BindingVariables.variable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from registered slot 0 to 5 to its handler, whose true result asks for a
        // rebind. An unknown slot returns false.
        switch(localFieldId) {
            case 0:
                return this.onErrorLayoutChanged((ErrorLayoutBinding)object, fieldId);
            case 1:
                return this.onBasketButtonChanged((SingleViewBinding)object, fieldId);
            case 2:
                return this.onLiveDataChanged((MutableLiveData)object, fieldId);
            case 3:
                return this.onTransientToolbarChanged((ToolbarBinding)object, fieldId);
            case 4:
                return this.onToolbarShadowChanged((BasketButtonBinding)object, fieldId);
            case 5:
                return this.onErrorStateChanged(null, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Forwarded to every included binding, so their LiveData observation follows the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(owner);
        this.headerBinding.setLifecycleOwner(owner);
        this.footerBinding.setLifecycleOwner(owner);
        this.sectionBinding.setLifecycleOwner(owner);
        this.stateBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only BindingVariables.variable is handled. Any other id returns false, and a value of
        // the wrong type fails the cast with ClassCastException.
        if (BindingVariables.variable == variableId) {
            this.setErrorState((ErrorState)value);
        } else {
            handled = false;
        }

        return handled;
    }

    public BasketScreenBinding(DataBindingComponent component, View view) {
        // Eight slots: the root at 0, included layouts at 1 to 4 and plain views at 5 to 7, as set
        // up in the static block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includedLayouts, viewIdsMap));
    }

    private BasketScreenBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 6 is the number of observable slots that onFieldChange handles. Views are picked by
        // slot: 1 a ToolbarBinding, 2 an ErrorLayoutBinding, 3 a SingleViewBinding, 4 a
        // BasketButtonBinding, 5 the list, 6 the divider and 7 the progress bar.
        super(component, view, 6, (ToolbarBinding)bindings[1], (ErrorLayoutBinding)bindings[2], (View)bindings[6], (BasketButtonBinding)bindings[4], (ProgressBar)bindings[7], (RecyclerView)bindings[5], (SingleViewBinding)bindings[3]);
        this.setContainedBinding(this.headerBinding);
        this.setContainedBinding(this.footerBinding);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the tag that inflation left on the root view once it has been mapped.
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.stateBinding);
        this.setContainedBinding(this.sectionBinding);
        this.setRootTag(view);
        // Leaves dirtyFlags at 64 and requests the first full pass.
        this.invalidateAll();
    }

    static {
        // 8 matches the slot count passed to mapBindings.
        includedLayouts = new IncludedLayouts(8);
        IncludedLayouts layouts = includedLayouts;
        String[] layoutNames = new String[]{"transient_toolbar", "error_layout", "toolbar_shadow", "new_basket_button_layout"};
        int[] indexes = new int[]{1, 2, 3, 4};
        int[] layoutIds = new int[]{ErrorLayoutIds.transientToolbar, ErrorLayoutIds.errorLayout, ErrorLayoutIds.toolbarShadow, ErrorLayoutIds.basketButtonLayout};
        // Parent index 0 means the includes sit under the root. The three arrays are read position
        // by position, so they must keep the same length and order.
        layouts.setIncludes(0, layoutNames, indexes, layoutIds);
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(ViewIds.recyclerView, 5);
        viewIdsMap.put(ViewIds.divider, 6);
        viewIdsMap.put(ViewIds.progressBar, 7);
    }
}
