/*
 * Holds a ContentItem view model and a MovementMethod for a binding; subclasses supply both
 * setters and decide how each reaches the views.
 */
package app.image;

import android.text.method.MovementMethod;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.menu.items.ContentItem;

public abstract class ViewModelBinding extends ViewDataBinding {
  protected MovementMethod movementMethod;

  protected ContentItem viewModel;

  protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ContentItem viewModel);

  public abstract void setMovementMethod(MovementMethod movementMethod);
}
