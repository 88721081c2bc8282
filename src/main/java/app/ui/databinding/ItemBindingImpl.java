/*
 * Binds one Section.Banner.BannerItem to a three-view layout. setViewModel sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings snapshots and clears those bits under the lock, then
 * loads the item's image into imageView and, on a full rebind, attaches the click listener to the
 * root. Clicks reach onItemClick, which runs the item's onClick callback.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;

import app.ui.click.ClickHandler;

import ru.t1l.roundedimageview.RoundedImageView;

public class ItemBindingImpl extends ItemBinding implements ClickHandler.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1 the view model was replaced, 0x2 full rebind. The -1 start value is replaced by 0x2
   * through invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final RoundedImageView imageView;

  private final android.view.View divider;

  private final android.view.View.OnClickListener clickListener;

  public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observables are registered, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        );
    // bindings[0] is the root layout, 1 the rounded image and 2 the divider view.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (ru.t1l.roundedimageview.RoundedImageView) bindings[1];
    this.imageView.setTag(null);
    this.divider = (android.view.View) bindings[2];
    this.divider.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickHandler(this, 1);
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
      setViewModel((app.home.model.Section.Banner.BannerItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(app.home.model.Section.Banner.BannerItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // A new item sets 0x1, which falls inside the 0x3 mask, so the image reloads; the listener is
    // not reattached.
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
    app.home.model.Section.Banner.BannerItem viewModel = mViewModel;
    java.lang.String viewModelImage = null;

    // A null view model still reaches loadImage, with a null image, rather than skipping the call.
    if ((dirtyFlags & 0x3L) != 0) {
        if(viewModel != null) {
            // read viewModel.image
            viewModelImage = viewModel.getImage();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      app.ui.binding3.ViewBindings.loadImage(this.imageView, viewModelImage);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The listener goes on the root layout, so clicks anywhere on the item reach onItemClick.
      this.rootLayout.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public final void onItemClick(int position, android.view.View clickHandler) {
    // viewModel
    app.home.model.Section.Banner.BannerItem viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.onClick != null
    boolean viewModelOnClickJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModelOnClickJavaLangObjectNull = (viewModel.getOnClick()) != (null);
        if (viewModelOnClickJavaLangObjectNull) {


            viewModel.getOnClick().invoke();
        }
    }
  }
}
