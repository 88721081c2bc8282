/*
 * Ties a ConstraintLayout root to an included app bar layout, a WebView and a progress bar, and
 * keeps the app bar binding in step with its own. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the app bar binding. executeBindings runs the app bar's
 * pending bindings after clearing its own flags. A change reported by the app bar binding, which
 * is watched as local field 0, raises bit 0x1 on this binding.
 */
package app.databinding.screens;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ru.ollis.R;

public class WebPaymentBindingImpl extends WebPaymentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The table has four slots. The include entry says that the view at slot 0 holds the appbar
    // layout, and that layout's binding is placed in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"appbar"},
        new int[] {1},
        new int[] {R.layout.appbar});
    sViewsWithIds = new SparseIntArray();
    // The WebView and the progress bar have no binding tags, so they are found by id and placed
    // into slots 2 and 3.
    sViewsWithIds.put(R.id.web_view, 2);
    sViewsWithIds.put(R.id.payment_progress_bar, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  private long mDirtyFlags = -1L;
  public WebPaymentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WebPaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single observer slot, which onFieldChange treats as
    // the app bar binding.
    super(bindingComponent, root, 1
        , (databinding.AppBarBinding) bindings[1]
        , (android.widget.ProgressBar) bindings[3]
        , (android.webkit.WebView) bindings[2]
        );
    // This registers the app bar binding as a child, so the library routes its rebind requests
    // through this binding.
    setContainedBinding(this.appBarBinding);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    // The child is invalidated as well, so a full bind also refreshes the app bar.
    appBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child also counts as pending work for this binding.
    if (appBarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is forwarded so that the included app bar observes the same lifecycle as this
    // screen.
    appBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAppBarBinding((databinding.AppBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAppBarBinding(databinding.AppBarBinding AppBarBinding, int fieldId) {
    // Only fieldId 0 is accepted. Any other id returns false and raises no bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared first; the child then executes only if it has pending bindings of its
    // own.
    executeBindingsOn(appBarBinding);
  }
}
