/*
 * Binds a Section.Addresses to a layout whose root view is a RecyclerView. setViewModel sets bit
 * 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears both under the lock, then
 * hands the whole section to ViewBindings.section.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;

public class RecyclerBindingImpl extends RecyclerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1 the view model was replaced, 0x2 full rebind. The constructor's invalidateAll
   * overwrites the -1 start value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The RecyclerView is bindings[0], the root. Local field count 0 means nothing is observed, so
    // onFieldChange returns false.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((app.home.model.Section.Addresses) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(app.home.model.Section.Addresses ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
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
    app.home.model.Section.Addresses viewModel = mViewModel;
    // Either bit passes the section, null included, so clearing the view model still calls
    // ViewBindings.section.
    if ((dirtyFlags & 0x3L) != 0) {
      app.ui.binding3.ViewBindings.section(this.recyclerView, viewModel);
    }
  }
}
