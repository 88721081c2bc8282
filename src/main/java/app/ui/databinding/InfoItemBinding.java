/*
 * Declares the data-binding base for an item layout with an image button and two text views,
 * exposed as final fields assigned once in the constructor. The bound AddressItem.Address is kept
 * in mViewModel. No setter is declared here; InfoItemBindingImpl adds its own setViewModel.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.home.model.AddressItem;

public abstract class InfoItemBinding extends ViewDataBinding {

  protected AddressItem.Address mViewModel;

  public final AppCompatImageButton actionButton;
  public final AppCompatTextView titleView;
  public final AppCompatTextView subtitleView;

  protected InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton actionButton, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
