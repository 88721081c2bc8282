/*
 * Abstract binding base that holds the movement method its subclasses apply to their text views;
 * construction is passed straight to ViewDataBinding.
 */
package app.databinding;

import android.text.method.MovementMethod;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MovementBinding extends ViewDataBinding {
  protected MovementMethod movementMethod;

  protected MovementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
