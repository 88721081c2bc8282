/*
 * Binds a ConstraintLayout root holding one Button and attaches a click listener to that button
 * during the full bind. Construction maps the two views, clears their tags, tags the root and
 * calls invalidateAll, which sets the full-bind bit 0x2 and schedules executeBindings. setVariable
 * routes the handler id to setHandler, which raises bit 0x1, notifies observers and requests
 * another pass. executeBindings takes and clears the dirty bits under the lock and acts only on
 * bit 0x2.
 */
package app.databinding.details;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.ClickListener;
import app.handler.ClickHandlerModel;
import app.res2.BindingVariables;

public class ButtonBindingImpl extends ButtonBinding implements ClickListener.ItemClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  private long mDirtyFlags = -1L;
  // OnClickListener
  private final android.view.View.OnClickListener mCallback1;
  public ButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array, with slot 0 as the root layout and slot 1 as the button.
    // Neither an include table nor an id map is needed, so both static tables stay null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        );
    // Clearing the tag removes the marker that mapBindings used to find the view, which leaves the
    // view's tag free for other use.
    this.button.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    // The full-bind bit set here is what makes the first executeBindings attach mCallback1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so the full-bind bit 2 replaces any earlier bits, including
      // the -1L start value.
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
    // Any other id returns false, so a caller can tell that the variable does not belong to this
    // layout.
    if (BindingVariables.handler == variableId) {
      setHandler((ClickHandlerModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setHandler(@Nullable ClickHandlerModel Handler) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.handler);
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
    // For example, after construction the flags are 2, 2 & 2 != 0, and the listener is set. A
    // later setHandler leaves the flags at 1, 1 & 2 == 0, and the listener is not set again.
    if ((dirtyFlags & 0x2L) != 0) {
      this.button.setOnClickListener(mCallback1);
    }
  }
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
  }
}
