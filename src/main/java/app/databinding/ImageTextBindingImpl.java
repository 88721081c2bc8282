/*
 * Binds one string, kept in the inherited text field, to an image loader for a ConstraintLayout
 * root that contains an icon view. setVariable accepts the string under the imageUrl id. setText
 * stores the value, sets dirty bit 0x1, notifies observers and schedules a rebind. executeBindings
 * copies and clears the mask under the lock, then loads the image with a placeholder whenever the
 * value changed or a full refresh (bit 0x2) is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BR;

public class ImageTextBindingImpl extends ImageTextBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView iconView;

  /**
   * -1 means every bit is set until the constructor's invalidateAll narrows the mask to 0x2.
   */
  private long dirtyFlags = -1;

  public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the number of views that mapBindings collects: the root layout at index 0 and the icon
    // at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.iconView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: a full refresh replaces any pending bits with 0x2, which the 0x3
        // check in executeBindings still matches.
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
    // The string is registered under the imageUrl id. Any other id returns false and leaves the
    // stored text unchanged.
    if (BR.imageUrl == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setText(@androidx.annotation.Nullable java.lang.String Text) {
    this.text = Text;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.imageUrl);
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
        // The mask is taken and reset under the lock, so a setText that arrives during binding
        // sets its bit for the next pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String text = this.text;

    // Mask 0x3 matches either a text change (0x1) or a full refresh (0x2); the current text, even
    // when null, is handed to loadWithPlaceholder as it is.
    if ((dirtyFlags & 0x3L) != 0) {
      app.ui.images.CategoryImagesKt.loadWithPlaceholder(this.iconView, text);
    }
  }
}
