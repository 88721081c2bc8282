/*
 * Binds a single HtmlTextView, the layout root at binding slot 0, to a movement method, and tracks
 * pending work in a bit mask. Setters and invalidateAll OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes and clears the mask under the lock and applies only the
 * adapters that the bits select. Bit 0x1 marks the movement method, 0x2 the item variable and 0x4
 * a full refresh, and only the full refresh attaches the link listener. The binding itself is the
 * PositionTextHandler that receives link clicks through linkListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BR;

public class HtmlTextBindingImpl extends MovementBinding implements app.listeners.position.PositionTextListener.PositionTextHandler {
  /**
   * Both are null: the layout has no included layouts and no views that are mapped only by id.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final org.sufficientlysecure.htmltextview.HtmlTextView htmlView;

  // listeners
  @Nullable
  private final databinding.StringCallback linkListener;

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until the constructor's
   * invalidateAll replaces the value with 0x4.
   */
  private long dirtyFlags = -1;

  public HtmlTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private HtmlTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.htmlView = (org.sufficientlysecure.htmltextview.HtmlTextView) bindings[0];
    this.htmlView.setTag(null);
    setRootTag(root);
    // listeners
    linkListener = new app.listeners.position.PositionTextListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any partial bits are dropped and only the full-refresh bit
        // remains; executeBindings matches that bit with both its 0x4 and 0x7 checks.
        dirtyFlags = 0x4L;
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
    // Returns false for any id other than movementMethod and item, so callers can tell that the
    // variable does not belong to this layout.
    if (BR.movementMethod == variableId) {
      setMovementMethod((android.text.method.MovementMethod) variable);
    }
    else if (BR.item == variableId) {
      setCallback((dishes.MenuItem2.Divider) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMovementMethod(@Nullable android.text.method.MovementMethod MovementMethod) {
    this.movementMethod = MovementMethod;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.movementMethod);
    super.requestRebind();
  }
  public void setCallback(@Nullable dishes.MenuItem2.Divider Callback) {
    synchronized(this) {
        dirtyFlags |= 0x2L;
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
    // The mask is copied and reset inside the lock, so a setter that runs at the same time records
    // its bit for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    android.text.method.MovementMethod movementMethod = this.movementMethod;

    // Only invalidateAll sets 0x4, so the listener is attached once per full refresh and not on
    // every property change.
    if ((dirtyFlags & 0x4L) != 0) {
      databinding.BindingAdaptersKt.setOnLinkClickListener(this.htmlView, linkListener);
    }
    // 0x7 covers all three bits. For example, after setMovementMethod alone the mask is 0x1, and
    // 0x1 & 0x7 is nonzero, so the HTML adapter runs again with the current movement method.
    if ((dirtyFlags & 0x7L) != 0) {
      databinding.BindingAdaptersKt.setHtmlWithLinks(this.htmlView, null, movementMethod);
    }
  }

  @Override
  public final void handleText(int positioned, java.lang.String type) {
    // link clicks are not handled by this binding
  }
}
