/*
 * Base binding type holding two layout variables, an HTML text string and a MovementMethod, which
 * its subclass pushes into an HtmlTextView.
 */
package app.databinding.details;

import android.text.method.MovementMethod;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HtmlTextBinding extends ViewDataBinding {
  protected String text;

  protected MovementMethod movementMethod;

  protected HtmlTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
