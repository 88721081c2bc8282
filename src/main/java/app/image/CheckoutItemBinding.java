/*
 * Holds the views and variables for a checkout dish row: an item, a listener and a view model,
 * plus six public views. Concrete subclasses fill the views and turn setItem and setListener into
 * view updates.
 */
package app.image;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.menu.items.DishItem;
import app.phone.ContentViewModel;
import app.ui.binding2.ItemBinder;

public abstract class CheckoutItemBinding extends ViewDataBinding {
  protected DishItem item;

  protected ItemBinder listener;

  protected ContentViewModel viewModel;

  public final AppCompatButton actionButton;

  public final View divider;

  public final AppCompatImageView iconView;

  public final AppCompatTextView priceView;

  public final AppCompatTextView subtitleView;

  public final AppCompatTextView titleView;

  /**
   * Subclasses pass the six views by position in this order: title, action button, icon, subtitle,
   * divider, price. That order differs from the order the fields are declared in.
   */
  protected CheckoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatButton actionButton, AppCompatImageView iconView,
      AppCompatTextView subtitleView, View divider, AppCompatTextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.divider = divider;
    this.priceView = priceView;
  }

  public abstract void setItem(DishItem item);

  public abstract void setListener(ItemBinder listener);
}
