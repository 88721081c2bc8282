/*
 * Binds a title string to a layout with two included bindings, a transient toolbar and a toolbar
 * shadow. setText sets bit 0x2 and requests a rebind, invalidateAll sets 0x4, and a whole change
 * of the toolbar binding sets 0x1. executeBindings takes and clears the mask, pushes the title to
 * the toolbar when 0x2 or 0x4 is set, then runs both included bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import databinding.SingleViewBinding;

import app.staticpage.BR;

/**
 * Implementation of {@link AbstractToolbarBinding} abstract class.
 */
public class ToolbarBindingImpl extends AbstractToolbarBinding {

  private static final IncludedLayouts includedLayouts;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4; guarded by
   * this.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final SingleViewBinding toolbarShadowBinding;

  static {
    // Slot 0 is the root; slots 1 and 2 hold the toolbar and shadow includes, built from the given
    // layout ids.
    includedLayouts = new IncludedLayouts(3);
    includedLayouts
        .setIncludes(0,
            new String[] {
                "transient_toolbar",
                "toolbar_shadow"},
            new int[] {
                1,
                2},
            new int[] {
                app.menu.ErrorLayoutIds.TRANSIENT_TOOLBAR,
                app.menu.ErrorLayoutIds.TOOLBAR_SHADOW});
  }

  /**
   * Null because no view outside the includes is looked up by id.
   */
  private static final SparseIntArray sparseIntArray = null;

  /**
   * Implementation of {@link ToolbarBindingImpl} class.
   */
  public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
  }

  private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, 0, the transient toolbar, as onFieldChange shows.
    super(bindingComponent, root, 1
        , (databinding.ToolbarBinding) bindings[1]
    );
    this.setContainedBinding(this.transientToolbar);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbarShadowBinding = (databinding.SingleViewBinding) bindings[2];
    // Both includes are contained, so their rebind requests go through this binding.
    this.setContainedBinding(this.toolbarShadowBinding);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Pending if this binding's own mask is non-zero or either include has pending work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (transientToolbar.hasPendingBindings()) {
      return true;
    }
    if (toolbarShadowBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4L;
    }
    transientToolbar.invalidateAll();
    toolbarShadowBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTransientToolbar((databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTransientToolbar(databinding.ToolbarBinding TransientToolbar,
      int fieldId) {
    // Only BR._all counts; any other field id leaves the mask unchanged.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    transientToolbar.setLifecycleOwner(lifecycleOwner);
    toolbarShadowBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.text == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setText(String Text) {
    this.text = Text;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String text = this.text;

    // 0x6 covers text and invalidation, so a toolbar-only change (0x1) does not set the title
    // again. For example, setText("A") gives mask 0x2, and 0x2 & 0x6 = 2, so setTitle("A") runs.
    if ((dirtyFlags & 0x6L) != 0) {
      this.transientToolbar.setTitle(text);
    }
    // The included bindings are executed on every pass, even when none of this binding's bits was
    // set.
    ViewDataBinding.executeBindingsOn(transientToolbar);
    ViewDataBinding.executeBindingsOn(toolbarShadowBinding);
  }
}
