/*
 * Formats one String with a string resource and shows the result in a text view. setValue stores
 * the string, sets flag 0 and requests a rebind. executeBindings then takes the flags, and if flag
 * 0 or the invalidation flag 1 is set, it resolves the format through the text view's Resources
 * and sets the result as the text. Nothing is observed, so the text changes only after setValue or
 * invalidateAll.
 */
package databinding3;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import res.BindingVariables;
import res.Ids;
import res.Strings;

public class IconTextBindingImpl extends IconTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(Ids.icon, 2);
  }
  // views
  private final ConstraintLayout rootLayout;

  public IconTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IconTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[2]
      , (AppCompatTextView) bindings[1]
      );
    this.text.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 alone is enough for a full pass, because the only mask tested is 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.value == variableId) {
      setValue((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setValue(String Value) {
    this.mValue = Value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.value);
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
    String value = null;
    Resources textGetResources = null;
    String textGetResourcesGetStringValue = null;

    // This field is read on every pass but used only when mask 0x3 matches.
    value = mValue;

    if ((dirtyFlags & 0x3L) != 0) {

        // read @string/value_format
        textGetResources = text.getResources();
        // read @string/value_format#(value)
        textGetResourcesGetStringValue = textGetResources.getString(Strings.value_format, value);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.text, textGetResourcesGetStringValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): value
      flag 1 (0x2L): null
    flag mapping end*/
}
