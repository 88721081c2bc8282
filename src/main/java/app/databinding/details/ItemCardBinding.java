/*
 * Base binding type for an item card layout that exposes its views as public final fields. These
 * are text views for the name, label, value and badge, two price text views, a rounded image view,
 * and left and right guidelines. The constructor only stores the views its subclass has taken from
 * the mapped layout and performs no binding itself.
 */
package app.databinding.details;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ru.t1l.roundedimageview.RoundedImageView;
import ru.t1l.view.RubleFixTextView;

public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final RubleFixTextView priceView;

  /**
   * This field receives the view from mapping slot 1, which is the view the subclass attaches its
   * click listener to.
   */
  @NonNull
  public final RubleFixTextView oldPriceView;

  @NonNull
  public final AppCompatTextView badgeView;

  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameView, Guideline leftGuideline, Guideline rightGuideline,
      RoundedImageView imageView, AppCompatTextView labelView, AppCompatTextView valueView,
      RubleFixTextView priceView, RubleFixTextView oldPriceView, AppCompatTextView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.imageView = imageView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.priceView = priceView;
    this.oldPriceView = oldPriceView;
    this.badgeView = badgeView;
  }
}
