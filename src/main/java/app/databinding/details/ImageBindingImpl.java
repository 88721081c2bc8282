/*
 * Loads an image URL into an AppCompatImageView inside a ConstraintLayout root through
 * ImageLoaders.loadImage. setImageUrl stores the URL, raises bit 0x1, notifies observers of the
 * imageUrl property and requests a rebind. invalidateAll raises the full-bind bit 0x2.
 * executeBindings clears the bits under the lock and calls the loader when either bit was set.
 */
package app.databinding.details;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imageloading.ImageLoaders;
import app.res2.BindingVariables;

public class ImageBindingImpl extends ImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView imageView;
  // variables
  private long mDirtyFlags = -1L;
  public ImageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 holds the root layout and slot 1 holds the image view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-bind bit 2 replaces any pending URL bit, and the full bind loads the current URL
      // anyway.
      mDirtyFlags = 2;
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
    // Any other id returns false, which leaves the variable unclaimed.
    if (BindingVariables.imageUrl == variableId) {
      setImageUrl((String) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setImageUrl(@Nullable String ImageUrl) {
    this.imageUrl = ImageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.imageUrl);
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
    java.lang.String imageUrl = this.imageUrl;
    // The mask 0x3 covers both a URL change and a full bind. For example, the constructor leaves
    // the flags at 2 and a later setImageUrl leaves them at 1; both pass the test, so the loader
    // runs each time, even when the URL is null.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageLoaders.loadImage(this.imageView, imageUrl);
    }
  }
}
