/*
 * Abstract data binding base for a layout with a check box, close and submit buttons, title and
 * hint texts, an edit text and a scroll view. The constructor passes the binding component, root
 * and observed field count to ViewDataBinding and keeps the view references as public finals. A
 * subclass implements the two setters, which fill mMovementMethod and mModel for its binding pass.
 */
package databinding3;

import android.text.method.MovementMethod;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.auth.phone.PhoneAuthViewModel;

public abstract class AgreementBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final AppCompatImageButton closeButton;

  public final AppCompatButton submitButton;

  public final AppCompatTextView titleText;

  public final AppCompatEditText editText;

  public final ScrollView scrollView;

  public final AppCompatTextView hintText;

  /**
   * These bound variables are set only through the abstract setters and are read by the subclass
   * when it rebinds.
   */
  protected MovementMethod mMovementMethod;

  protected PhoneAuthViewModel mModel;

  protected AgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatImageButton closeButton, AppCompatButton submitButton,
      AppCompatTextView titleText, AppCompatEditText editText, ScrollView scrollView,
      AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.closeButton = closeButton;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.editText = editText;
    this.scrollView = scrollView;
    this.hintText = hintText;
  }

  public abstract void setMovementMethod(MovementMethod movementMethod);

  public abstract void setModel(PhoneAuthViewModel model);
}
