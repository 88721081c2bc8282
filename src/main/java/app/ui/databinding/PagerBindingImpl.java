/*
 * Binds a Section.Banner to a layout whose root view is an AutoScrollViewPager. setViewModel sets
 * bit 0x1 and invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the
 * lock, then passes the banner's items list to ViewBindings.pagerItems.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;

public class PagerBindingImpl extends PagerBinding {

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

  public PagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private PagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The pager is bindings[0], the root itself. Local field count 0 means nothing is observed, so
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ru.t1l.lib.widget.autoscrollviewpager.AutoScrollViewPager) bindings[0]
        );
    this.pager.setTag(null);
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
      setViewModel((app.home.model.Section.Banner) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Setting the banner marks 0x1 and schedules a rebind, so the pager receives the new items on
   * the next pass.
   */
  public void setViewModel(app.home.model.Section.Banner ViewModel) {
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
    app.home.model.Section.Banner viewModel = mViewModel;
    java.util.List<app.home.model.Section.Banner.BannerItem> viewModelItems = null;

    // With a null banner, pagerItems still runs and receives a null list.
    if ((dirtyFlags & 0x3L) != 0) {
        if(viewModel != null) {
            // read viewModel.items
            viewModelItems = viewModel.getItems();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      app.ui.binding3.ViewBindings.pagerItems(this.pager, viewModelItems);
    }
  }
}
