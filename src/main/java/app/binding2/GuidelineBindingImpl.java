/*
 * Binds a StartViewModel's banner model to a frame, a clickable container and four image views.
 * Any change only sets bits in dirtyFlags under a lock and requests a rebind. executeBindings
 * later snapshots and clears those bits, reads the current StartBannerModel, and pushes its
 * drawables and mobile flag into the views. Bit 1 marks a LiveData change, bit 2 a new view model
 * and bit 4 a full invalidation, which is the only case that attaches the click listener. A click
 * on the container calls openNext.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.start.banner.StartBannerModel;
import app.start.banner.StartViewModel;
import callback.ClickListener;
import res.BR;
import res.LayoutIds;

public class GuidelineBindingImpl extends StaticPageBinding implements ClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Sends the guideline and primary icon, found by id, to binding slots 6 and 7 of the
     * eight-slot array.
     */
    private static final SparseIntArray viewIdMap;
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * bind runs.
     */
    private long dirtyFlags = -1L;
    private final AppCompatImageView actionIcon;
    private final ConstraintLayout container;
    private final AppCompatImageView iconView;
    private final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(LayoutIds.guideline, 6);
        viewIdMap.put(LayoutIds.primaryIcon, 7);
    }

    public GuidelineBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, viewIdMap));
    }

    /**
     * Slots 0 to 5 become rootLayout, iconView, container, tertiaryIcon, secondaryIcon and
     * actionIcon, in the order cast below. setTag(null) clears the tag used during mapping, and
     * the closing invalidateAll schedules the first full bind.
     */
    private GuidelineBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (Guideline) bindings[6]);
        this.secondaryIcon.setTag(null);
        this.tertiaryIcon.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        AppCompatImageView backgroundView = (AppCompatImageView) bindings[1];
        this.iconView = backgroundView;
        backgroundView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        this.container = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatImageView promoView = (AppCompatImageView) bindings[5];
        this.actionIcon = promoView;
        promoView.setTag(null);
        setRootTag(view);
        // Source id 1 is passed back to onClick, which ignores it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns 4 rather than OR-ing it, which drops any other pending bits. Bit 4 alone still makes
     * executeBindings re-read the model and reattach the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((StartViewModel) variable);
        return true;
    }

    /**
     * Bit 2 makes the next pass fetch the model LiveData from this view model, which may be null.
     */
    @Override
    public void setViewModel(StartViewModel startViewModel) {
        this.viewModel = startViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the LiveData registered in executeBindings. Returning true asks the base
     * class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelDataChanged((LiveData) object, fieldId);
    }

    /**
     * Only a whole-object change (BR._all) marks bit 1.
     */
    private boolean onViewModelDataChanged(LiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        StartViewModel startViewModel = this.viewModel;
        if (startViewModel != null) {
            startViewModel.openNext();
        }
    }

    /**
     * Example: right after construction flags is 4, so the model is read, the views are bound and
     * the listener is attached. After setViewModel alone flags is 2, so the views are rebound and
     * the listener is left as it is.
     */
    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing the bits together means a change that arrives during this pass sets
        // fresh bits and triggers another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StartViewModel startViewModel = this.viewModel;
        int visibility = 0;
        Drawable textDrawable = null;
        long modelFlags = flags & 7;
        Drawable backgroundDrawable;
        Drawable promoDrawable;
        if (modelFlags != 0) {
            LiveData liveData;
            if (startViewModel != null) {
                liveData = startViewModel.getModelLiveData();
            } else {
                liveData = null;
            }
            // Slot 0 now observes this LiveData instead of any earlier one. A null value drops the
            // observation.
            updateLiveDataRegistration(0, liveData);
            StartBannerModel startBannerModel;
            if (liveData != null) {
                startBannerModel = (StartBannerModel) liveData.getValue();
            } else {
                startBannerModel = null;
            }
            boolean mobile;
            if (startBannerModel != null) {
                backgroundDrawable = startBannerModel.getBackgroundDrawable();
                promoDrawable = startBannerModel.getPromoDrawable();
                textDrawable = startBannerModel.getTextDrawable();
                mobile = startBannerModel.isMobile();
            } else {
                backgroundDrawable = null;
                promoDrawable = null;
                mobile = false;
            }
            if (modelFlags != 0) {
                flags = mobile ? flags | 16 : flags | 8;
            }
            // secondaryIcon is VISIBLE (0) only when the model is mobile; with no model, or mobile
            // false, it is GONE (8).
            if (!mobile) {
                visibility = 8;
            }
        } else {
            backgroundDrawable = null;
            promoDrawable = null;
        }
        if ((7 & flags) != 0) {
            this.secondaryIcon.setVisibility(visibility);
            ImageBinder.bindDrawable(this.tertiaryIcon, textDrawable);
            ImageBinder.bindDrawable(this.iconView, backgroundDrawable);
            ImageBinder.bindDrawable(this.actionIcon, promoDrawable);
        }
        if ((flags & 4) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
    }
}
