/*
 * Maps a RelativeLayout root and three child views, found by id, into the dish list binding, with
 * no bound variables or expressions. The constructor clears the root's tag, tags the root and
 * calls invalidateAll. The executeBindings pass that follows only resets the dirty flags, so the
 * binding reports pending work until that first pass has run.
 */
package app.databinding.screens;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.ollis.R;

public class DishListBindingImpl extends DishListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The three children are located by id rather than by binding tag and placed into slots 1 to
    // 3; slot 0 is the root.
    sViewsWithIds.put(R.id.dish_recycle_view, 1);
    sViewsWithIds.put(R.id.list_progress_background, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // variables
  private long mDirtyFlags = -1L;
  public DishListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The four slots hold the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DishListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With nothing to bind, bit 0x1 only records for hasPendingBindings that a pass is due.
      mDirtyFlags = 1;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and no change can arrive
    // here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
