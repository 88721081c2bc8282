/*
 * Binds a single HtmlTextView root to an HTML string and a MovementMethod, passing both to
 * BindingAdaptersKt.setHtmlWithLinks whenever either one changes. setVariable routes the html and
 * movementMethod ids to setters. Each setter stores the value, raises its dirty bit, notifies
 * observers and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and reapplies the current pair.
 */
package app.databinding.details;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import app.res2.BindingVariables;
import databinding.BindingAdaptersKt;

public class HtmlTextBindingImpl extends HtmlTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // variables
  private long mDirtyFlags = -1L;
  // views
  private final HtmlTextView htmlText;
  public HtmlTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has one slot because the HtmlTextView is both the root and the only bound view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private HtmlTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.htmlText = (HtmlTextView) bindings[0];
    this.htmlText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit layout: 0x1 is the movement method, 0x2 is the text and 0x4 is the full bind.
      // invalidateAll sets only the last.
      mDirtyFlags = 4;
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
    // The text setter is reached through the html variable id, not through a text id.
    if (BindingVariables.movementMethod == variableId) {
      setMovementMethod((android.text.method.MovementMethod) variable);
    }
    else if (BindingVariables.html == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setMovementMethod(@Nullable android.text.method.MovementMethod MovementMethod) {
    this.movementMethod = MovementMethod;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.movementMethod);
    super.requestRebind();
  }
  public void setText(@Nullable String Text) {
    // The field is written before the dirty bit is raised, so the pass requested below reads the
    // new value.
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.html);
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
    // Both values are read after the flags have been cleared. A setter that runs from here on
    // raises its bit again and requests another pass.
    android.text.method.MovementMethod movementMethod = this.movementMethod;
    java.lang.String text = this.text;
    // The mask 0x7 covers all three bits, so any change reapplies the text and the movement method
    // together. For example, setText alone gives flags 0x2, and 0x2 & 0x7 = 0x2, so the adapter
    // still receives the current movement method, or null if none was ever set.
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdaptersKt.setHtmlWithLinks(this.htmlText, text, movementMethod);
    }
  }
}
