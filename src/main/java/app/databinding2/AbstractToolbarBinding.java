/*
 * Base binding for a layout with an included toolbar binding; the subclass implements setText to
 * store the title and push it to that toolbar.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import databinding.ToolbarBinding;

/**
 * Abstract class AbstractToolbarBinding.
 */
public abstract class AbstractToolbarBinding extends ViewDataBinding {

  /**
   * Written by setText and read on the next binding pass.
   */
  protected String text;

  public final ToolbarBinding transientToolbar;

  protected AbstractToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding transientToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transientToolbar = transientToolbar;
  }

  /**
   * Sets property for title.
   */
  public abstract void setText(String text);

}
