/*
 * Binds a Spacer item to a layout made of a ConstraintLayout root, a text view and a recycler
 * view. setItem only marks dirty bit 0x1 and schedules a rebind, and invalidateAll sets 0x2. On
 * either bit, executeBindings applies fixed values: a visibility for the recycler, null text, and
 * 16 as the last argument of the padding adapter. The written values therefore do not depend on
 * which item was passed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BR;

public class RecyclerTextBindingImpl extends RecyclerTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * -1 keeps the binding pending until the constructor's invalidateAll sets 0x2.
   */
  private long dirtyFlags = -1;

  public RecyclerTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 views: the root layout at index 0, the text view at 1 and the recycler view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecyclerTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.recyclerView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; it and 0x1 lead to the same fixed assignments.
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
    if (BR.item == variableId) {
      setItem((dishes.MenuItem2.Spacer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The argument is not stored. The call marks bit 0x1, notifies item observers and schedules a
   * rebind.
   */
  public void setItem(@androidx.annotation.Nullable dishes.MenuItem2.Spacer item) {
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
    // The mask is copied and reset under the lock, so a setItem during binding is counted for the
    // next pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    int itemVisibility = 0;
    float itemPaddingValue = 0f;
    java.lang.String itemButtonText = null;

    if ((dirtyFlags & 0x3L) != 0) {
      dirtyFlags |= 0x8L | 0x20L;
      itemPaddingValue = 16f;
      itemVisibility = 0x8;
    }
    // Runs whenever 0x1 or 0x2 was set, pushing the visibility, the null text and the padding
    // values computed above.
    if ((dirtyFlags & 0x3L) != 0) {
      this.recyclerView.setVisibility(itemVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemButtonText);
      databinding.BindingAdaptersKt.setPadding(this.textView, null, null, null, itemPaddingValue);
    }
  }
}
