/*
 * Holds the ToggleEntry shown by a single-item binding. Subclasses decide how setItem turns the
 * entry into view updates.
 */
package app.image;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.menu.items.ToggleEntry;

public abstract class ItemBinding extends ViewDataBinding {
  protected ToggleEntry item;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(ToggleEntry item);

  public ToggleEntry getItem() {
    return item;
  }
}
