/*
 * Binds a StartViewModel's banner model to a frame, a clickable container and four image views,
 * with no guideline. Changes only mark bits in dirtyFlags under a lock: 1 for a LiveData update, 2
 * for a new view model and 4 for a full invalidation. executeBindings consumes those bits, reads
 * the current StartBannerModel and applies its drawables. It also applies two visibilities:
 * secondaryIcon follows the mobile flag, and tertiaryIcon is hidden when there is no text
 * drawable. The container's click listener is attached only on a full invalidation, and a click
 * calls openNext.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.start.banner.StartBannerModel;
import app.start.banner.StartViewModel;
import callback.ClickListener;
import res.BR;
import res.LayoutIds;

public class StaticPageBindingImpl extends StaticPageBinding implements ClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the primary icon is found by id, and it goes into slot 6 of the seven-slot array.
     */
    private static final SparseIntArray viewIdMap;
    private final View.OnClickListener clickListener;
    /**
     * Overwritten with 4 by the constructor's invalidateAll before the first bind.
     */
    private long dirtyFlags = -1L;
    private final AppCompatImageView actionIcon;
    private final ConstraintLayout container;
    private final AppCompatImageView iconView;
    private final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(LayoutIds.primaryIcon, 6);
    }

    public StaticPageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    /**
     * Slots 0 to 5 become rootLayout, iconView, container, tertiaryIcon, secondaryIcon and
     * actionIcon. The guideline argument is null. Clearing each tag after mapping and calling
     * invalidateAll at the end schedules the first full bind.
     */
    private StaticPageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], null);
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
        // Source id 1 comes back to onClick unused.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 4. That alone re-reads the model and reattaches the click
     * listener on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears every pending bit.
     */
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
     * Returns false for any id other than BR.viewModel.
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
     * Marking bit 2 makes the next pass fetch the model LiveData from this view model, which can
     * be null.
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
     * Slot 0 holds the LiveData registered during binding. A true result makes the base class
     * request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelDataChanged((LiveData) object, fieldId);
    }

    /**
     * Ignores every field id except BR._all, which sets bit 1.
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
     * Example: a model with mobile true and a null text drawable leaves secondaryIcon VISIBLE and
     * sets tertiaryIcon to GONE. With no model, both images lose their drawables, secondaryIcon is
     * GONE and tertiaryIcon is GONE.
     */
    @Override
    protected void executeBindings() {
        long flags;
        // Snapshotting and clearing under one lock means updates that arrive mid-pass set new bits
        // and schedule another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StartViewModel startViewModel = this.viewModel;
        Drawable textDrawable = null;
        int visibility = 0;
        long modelFlags = flags & 7;
        Drawable backgroundDrawable;
        Drawable promoDrawable;
        int textVisibility;
        if (modelFlags != 0) {
            LiveData liveData;
            if (startViewModel != null) {
                liveData = startViewModel.getModelLiveData();
            } else {
                liveData = null;
            }
            // Observes this LiveData in slot 0 and replaces any earlier one; null stops the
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
                flags = mobile ? flags | 64 : flags | 32;
            }
            boolean textMissing = textDrawable == null;
            int mobileVisibility = mobile ? 0 : 8;
            if ((flags & 7) != 0) {
                flags = textMissing ? flags | 16 : flags | 8;
            }
            // GONE (8) when there is no text drawable, VISIBLE (0) otherwise.
            if (textMissing) {
                visibility = 8;
            }
            textVisibility = visibility;
            // visibility is reused: it held the text result above and now holds the mobile result
            // for secondaryIcon.
            visibility = mobileVisibility;
        } else {
            // When no model bit is set, the bind block below is skipped, so these defaults never
            // reach the views.
            backgroundDrawable = null;
            promoDrawable = null;
            textVisibility = 0;
        }
        if ((7 & flags) != 0) {
            this.secondaryIcon.setVisibility(visibility);
            ImageBinder.bindDrawable(this.tertiaryIcon, textDrawable);
            this.tertiaryIcon.setVisibility(textVisibility);
            ImageBinder.bindDrawable(this.iconView, backgroundDrawable);
            ImageBinder.bindDrawable(this.actionIcon, promoDrawable);
        }
        if ((flags & 4) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
    }
}
