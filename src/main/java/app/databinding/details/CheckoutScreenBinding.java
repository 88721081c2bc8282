/*
 * Binds a checkout screen of a root ConstraintLayout, a FrameLayout container and three included
 * layouts to a TitleViewModel. It shows the model's title in the toolbar binding and toggles one
 * included root from the model's showBasketButton. setToolbarViewModel and the change callbacks OR
 * bits into dirtyFlags under the lock. executeBindings reads and clears them, re-observes the
 * title LiveData in slot 2 and applies text and visibility when mask 52 matches, then runs the
 * included bindings.
 */
package app.databinding.details;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.menu.ErrorLayoutIds;
import app.model3.TitleModel;
import app.page.TitleViewModel;
import app.res2.BindingVariables;
import app.res2.ViewIds;
import databinding.BasketButtonBinding;
import databinding.SingleViewBinding;
import databinding.ToolbarBinding;

public class CheckoutScreenBinding extends CheckoutScreenBaseBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdsMap;
    /**
     * Bits 1, 2, 4 and 8 stand for observed slots 0 to 3, 16 for a new view model and 32 for
     * invalidateAll. All bits start set until the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    /**
     * Slot 1 handler: only a whole-object change (BindingVariables.all) sets bit 2 and returns
     * true. Bit 2 lies outside mask 52, so only the included bindings rerun.
     */
    private boolean onTransientToolbarChanged(ToolbarBinding binding, int fieldId) {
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
     * Slot 3 handler, sets bit 8, also outside mask 52.
     */
    private boolean onToolbarShadowChanged(BasketButtonBinding binding, int fieldId) {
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
     * Slot 0 handler, sets bit 1.
     */
    private boolean onBasketButtonChanged(SingleViewBinding binding, int fieldId) {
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
     * Slot 2 watches the title LiveData. Bit 4 is inside mask 52, so a new title value reapplies
     * both text and visibility.
     */
    private boolean onLiveDataChanged(LiveData liveData, int fieldId) {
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
        // Reading and clearing under the lock keeps any bit set during this pass for the next one.
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // A local copy, so the whole pass works with one view model.
        TitleViewModel viewModel = this.toolbarViewModel;
        int basketButtonVisibility = 0;
        String title = null;
        // 52 is 32 | 16 | 4, that is invalidateAll, a new view model or a title change.
        if ((dirty & 52L) != 0L) {
            LiveData titleData;
            if (viewModel != null) {
                titleData = viewModel.getTitle();
            } else {
                titleData = null;
            }

            // Slot 2 is registered again on each matching pass with the current LiveData, which
            // replaces the previous one. With a null view model the slot is cleared and nothing is
            // observed.
            this.updateLiveDataRegistration(2, titleData);
            TitleModel titleModel;
            if (titleData != null) {
                titleModel = (TitleModel)titleData.getValue();
            } else {
                titleModel = null;
            }

            boolean showBasketButton;
            // Example: a null view model or an unset LiveData value gives a null titleModel. The
            // title then stays null and showBasketButton false, which hides the toolbarShadow root
            // with 8 (View.GONE).
            if (titleModel != null) {
                showBasketButton = titleModel.getShowBasketButton();
                title = titleModel.getTitle();
            } else {
                showBasketButton = false;
            }

            if ((dirty & 52L) != 0L) {
                if (showBasketButton) {
                    dirty |= 128L;
                } else {
                    dirty |= 64L;
                }
            }

            // Visibility stays 0 (VISIBLE) only when the model asks for the button.
            if (!showBasketButton) {
                basketButtonVisibility = 8;
            }
        }

        // Views are written only when the mask matched, so a change inside an included layout
        // leaves title and visibility untouched.
        if ((dirty & 52L) != 0L) {
            this.transientToolbar.setTitle(title);
            this.toolbarShadow.getRoot().setVisibility(basketButtonVisibility);
        }

        // The included bindings run on every pass, after this binding's own updates.
        executeBindingsOn(this.transientToolbar);
        executeBindingsOn(this.basketButtonLayout);
        executeBindingsOn(this.toolbarShadow);
    }

    @Override
    public void setToolbarViewModel(TitleViewModel viewModel) {
        this.toolbarViewModel = viewModel;
        synchronized(this) {
            // Bit 16 is inside mask 52, so the next pass reads the title LiveData from the new
            // model.
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BindingVariables.variable);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the writers' lock, then the children in order, stopping at
        // the first one with pending work.
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.transientToolbar.hasPendingBindings()) {
            return true;
        } else if (this.basketButtonLayout.hasPendingBindings()) {
            return true;
        } else {
            return this.toolbarShadow.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 alone meets mask 52 and forces a full pass. The included bindings are reset as
            // well before the rebind request.
            this.dirtyFlags = 32L;
        }

        this.transientToolbar.invalidateAll();
        this.basketButtonLayout.invalidateAll();
        this.toolbarShadow.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to handler: 0 basketButtonLayout, 1 transientToolbar, 2 the title LiveData, 3
        // toolbarShadow. Unknown slots return false and cause no rebind.
        switch(localFieldId) {
            case 0:
                return this.onBasketButtonChanged((SingleViewBinding)object, fieldId);
            case 1:
                return this.onTransientToolbarChanged((ToolbarBinding)object, fieldId);
            case 2:
                return this.onLiveDataChanged((LiveData)object, fieldId);
            case 3:
                return this.onToolbarShadowChanged((BasketButtonBinding)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The children get the same owner, so their LiveData follows one lifecycle. The title
        // LiveData in slot 2 is observed through this owner too.
        super.setLifecycleOwner(owner);
        this.transientToolbar.setLifecycleOwner(owner);
        this.basketButtonLayout.setLifecycleOwner(owner);
        this.toolbarShadow.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only BindingVariables.variable is handled, as the toolbar view model. Other ids return
        // false, and a value of another type throws ClassCastException.
        if (BindingVariables.variable == variableId) {
            this.setToolbarViewModel((TitleViewModel)value);
        } else {
            handled = false;
        }

        return handled;
    }

    public CheckoutScreenBinding(DataBindingComponent component, View view) {
        // Five slots: the root at 0, included layouts at 1 to 3 and the container at 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewIdsMap));
    }

    private CheckoutScreenBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 4 observable slots match onFieldChange. By index, slot 2 fills basketButtonLayout
        // and slot 3 fills toolbarShadow, so the include order in the static block decides which
        // binding each field holds.
        super(component, view, 4, (ToolbarBinding)bindings[1], (FrameLayout)bindings[4], (BasketButtonBinding)bindings[3], (SingleViewBinding)bindings[2]);
        this.setContainedBinding(this.transientToolbar);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.toolbarShadow);
        this.setContainedBinding(this.basketButtonLayout);
        this.setRootTag(view);
        // Leaves dirtyFlags at 32 and requests the first full pass.
        this.invalidateAll();
    }

    static {
        includedLayouts = new IncludedLayouts(5);
        // Parallel arrays read by position, so names, slot indices and layout ids must stay
        // aligned. Parent index 0 is the root.
        includedLayouts.setIncludes(0, new String[]{"transient_toolbar", "toolbar_shadow", "new_basket_button_layout"}, new int[]{1, 2, 3}, new int[]{ErrorLayoutIds.transientToolbar, ErrorLayoutIds.toolbarShadow, ErrorLayoutIds.basketButtonLayout});
        viewIdsMap = new SparseIntArray();
        // The container is the only plain view mapped, to slot 4.
        viewIdsMap.put(ViewIds.container, 4);
    }
}
