/*
 * Base binding type for a layout whose one exposed view is a Button, which the constructor stores
 * in a public final field for callers.
 */
package app.databinding.details;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
