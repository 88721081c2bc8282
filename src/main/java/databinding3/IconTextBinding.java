/*
 * Abstract data binding base for a layout with an icon and a text view, holding one String
 * variable that the subclass stores through setValue and formats into the text.
 */
package databinding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final AppCompatTextView text;

  protected String mValue;

  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  public abstract void setValue(String value);
}
