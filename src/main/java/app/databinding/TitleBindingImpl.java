/*
 * Binds an ItemTag to a single title AppCompatTextView that is the layout root. setItem marks
 * dirty bit 0x1, notifies item observers and schedules a rebind, and invalidateAll sets bit 0x2.
 * When either bit is set, executeBindings applies a selected state of false and a null title
 * through the adapters. The item passed in is neither stored nor read, so every pass writes the
 * same values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BR;

public class TitleBindingImpl extends BaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final AppCompatTextView titleView;

  /**
   * -1 keeps the binding pending until the constructor's invalidateAll sets 0x2.
   */
  private long dirtyFlags = -1;

  public TitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-refresh bit; assigning it drops any pending 0x1, since both bits lead to the
        // same writes.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than item returns false, so callers can tell that the variable was not applied.
    if (BR.item == variableId) {
      setItem((dishes.MenuItem2.ItemTag) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@androidx.annotation.Nullable dishes.MenuItem2.ItemTag item) {
    // Only the dirty bit is recorded; the argument itself is not kept.
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so a setItem during binding is picked up on
    // the next pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }

    boolean itemSelection = false;
    java.lang.String itemTitle = null;

    // With 0x1 or 0x2 set, the title is unselected and its text cleared to null, using the locals
    // initialised just above.
    if ((dirtyFlags & 0x3L) != 0) {
      databinding.BindingAdaptersKt.setSelectedState(this.titleView, itemSelection);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
    }
  }
}
