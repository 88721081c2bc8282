/*
 * Joins a ConstraintLayout root with an included app bar layout, a WebView and a progress bar, and
 * keeps the app bar binding synchronized with this one. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all pass through to the app bar binding. executeBindings clears this binding's
 * flags and then executes the app bar's pending bindings. A change reported by the app bar, which
 * is observed as local field 0, raises bit 0x1 here.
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

public class WebProgressBindingImpl extends WebProgressBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 holds the view containing the appbar include, and the include's binding goes into
    // slot 1 of the four-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"appbar"},
        new int[] {1},
        new int[] {R.layout.appbar});
    sViewsWithIds = new SparseIntArray();
    // These two views are found by id, with the WebView in slot 2 and the progress bar under
    // R.id.progress in slot 3.
    sViewsWithIds.put(R.id.web_view, 2);
    sViewsWithIds.put(R.id.progress, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  private long mDirtyFlags = -1L;
  public WebProgressBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WebProgressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The single local field slot is the one onFieldChange maps to the app bar binding.
    super(bindingComponent, root, 1
        , (databinding.AppBarBinding) bindings[1]
        , (android.widget.ProgressBar) bindings[3]
        , (android.webkit.WebView) bindings[2]
        );
    // Making the app bar a contained binding sends its rebind requests up to this binding.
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
    // A full bind here also marks the app bar as fully dirty.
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
    // The binding counts as pending while the child still has work, even when this binding's own
    // flags are 0.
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
    // The app bar receives the same lifecycle owner as this binding.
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
    // Any fieldId other than 0 is ignored and returns false.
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
    // This runs the app bar's bindings in the same pass, after this binding's flags have been
    // reset.
    executeBindingsOn(appBarBinding);
  }
}
