/*
 * Declares the data-binding base for a banner item: it keeps a Section.Banner.BannerItem in
 * mViewModel behind an abstract setter and exposes no view fields.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.model.Section;

public abstract class ItemBinding extends ViewDataBinding {

  protected Section.Banner.BannerItem mViewModel;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(Section.Banner.BannerItem viewModel);
}
