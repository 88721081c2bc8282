/*
 * Base binding type that keeps the text variable its subclass writes into a single text view.
 */
package app.databinding.details;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
  protected String text;

  protected TextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
