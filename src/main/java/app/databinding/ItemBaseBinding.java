/*
 * Abstract binding base for a dish card. It exposes the button, image, title, divider and
 * description views as public final fields and holds the nullable Dish2 being shown. Subclasses
 * resolve these views from the layout and pass them into the constructor, which assigns each one
 * before any binding runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton button;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView descriptionText;

  /**
   * Written by the subclass setter and read both while binding and when a click is handled.
   */
  @Nullable
  protected dishes.MenuItem2.Dish2 item;

  protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton button,
      androidx.appcompat.widget.AppCompatImageView imageView,
      androidx.appcompat.widget.AppCompatTextView titleText, View divider,
      androidx.appcompat.widget.AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.titleText = titleText;
    this.divider = divider;
    this.descriptionText = descriptionText;
  }
}
