/*
 * Binds the item card layout to an item variable and a badge variable and attaches a click
 * listener to the old price view. The constructor maps ten views and clears the binding tags of
 * the tagged ones; the guidelines are found by id and are left untouched. It then tags the root
 * and triggers the full bind. setItem and setBadge each raise a dirty bit and request a rebind.
 * executeBindings derives the visibility of the value and price views from the dirty bits and
 * applies the views in one block. It attaches the listener only during the full bind.
 */
package app.databinding.details;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.badge.BadgeData;
import app.click.ClickListener;
import app.imageloading.ImageLoaders;
import app.model.DetailItem;
import app.res2.BindingVariables;
import app.res2.ViewIds;
import databinding.BindingAdaptersKt;

public class ItemCardBindingImpl extends ItemCardBinding implements ClickListener.ItemClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The guidelines carry no binding tag, so mapBindings finds them by id: the right guideline
    // goes to slot 8 and the left guideline to slot 9.
    sViewsWithIds.put(ViewIds.RIGHT_GUIDELINE, 8);
    sViewsWithIds.put(ViewIds.LEFT_GUIDELINE, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  private long mDirtyFlags = -1L;
  // OnClickListener
  private final android.view.View.OnClickListener mCallback1;
  public ItemCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has ten slots: slot 0 is the root, slots 1 to 7 are the tagged views, and slots 8
    // and 9 are the guidelines from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order rather than slot order. For
    // example, nameView comes from slot 6, while oldPriceView comes from slot 1.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (ru.t1l.roundedimageview.RoundedImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (ru.t1l.view.RubleFixTextView) bindings[2]
        , (ru.t1l.view.RubleFixTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.nameView.setTag(null);
    this.imageView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.labelView.setTag(null);
    this.valueView.setTag(null);
    this.priceView.setTag(null);
    this.oldPriceView.setTag(null);
    this.badgeView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit layout: 0x1 is the item, 0x2 is the badge and 0x4 is the full bind. The bits 0x8, 0x20
      // and 0x80 are raised only inside executeBindings.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so the variable is left for another binding to claim.
    if (BindingVariables.item == variableId) {
      setItem((DetailItem) variable);
    }
    else if (BindingVariables.badge == variableId) {
      setBadge((BadgeData) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setItem(@Nullable DetailItem Item) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.item);
    super.requestRebind();
  }
  public void setBadge(@Nullable BadgeData Badge) {
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.badge);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The mask 0x6 selects the badge bit and the full-bind bit. For example, the constructor's
    // flags 0x4 give 0x4, and setBadge alone gives 0x2.
    long variablesDirty = dirtyFlags & 0x6L;
    int priceViewVisibility;
    int valueViewVisibility;
    if (variablesDirty != 0) {
      if (variablesDirty != 0) {
        dirtyFlags |= 0x8L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= 0x20L;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= 0x80L;
      }
      // The values 8 and 0 are the Android constants View.GONE and View.VISIBLE, so the value and
      // price views are hidden whenever the badge bit or the full-bind bit is set.
      priceViewVisibility = 8;
      valueViewVisibility = 8;
    }
    else {
      priceViewVisibility = 0;
      valueViewVisibility = 0;
    }
    long extraFlag = 0x20L & dirtyFlags;
    int extraFlagSign = extraFlag < 0L ? -1 : extraFlag == 0L ? 0 : 1;
    // This is the same 0x6 test as above, so the visibilities computed there are the ones applied
    // here. The strike-through on the old price view is switched off in the same pass.
    if ((0x6L & dirtyFlags) != 0) {
      TextViewBindingAdapter.setText(this.nameView, null);
      ImageLoaders.loadImage(this.imageView, null);
      TextViewBindingAdapter.setText(this.labelView, null);
      this.valueView.setVisibility(valueViewVisibility);
      TextViewBindingAdapter.setText(this.priceView, null);
      this.priceView.setVisibility(priceViewVisibility);
      TextViewBindingAdapter.setText(this.oldPriceView, null);
      BindingAdaptersKt.setStrikeThrough(this.oldPriceView, false);
      TextViewBindingAdapter.setText(this.badgeView, null);
    }
    // Only the full-bind bit attaches mCallback1, so the listener is set once per invalidateAll
    // and not again on each badge change.
    if ((dirtyFlags & 0x4L) != 0) {
      this.oldPriceView.setOnClickListener(mCallback1);
    }
  }
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
  }
}
