/*
 * Declares the data-binding base for a layout with an ErrorLayoutBinding exposed as headerView, a
 * ProgressBar and a RecyclerView, all final fields assigned once in the constructor. The bound
 * CheckoutAddressViewModel is kept in mViewModel and supplied through the abstract setViewModel,
 * which a concrete subclass implements.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.decor.CheckoutAddressViewModel;

import databinding.ErrorLayoutBinding;

public abstract class ContentBinding extends ViewDataBinding {

  protected CheckoutAddressViewModel mViewModel;

  public final ErrorLayoutBinding headerView;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorLayoutBinding headerView, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(CheckoutAddressViewModel viewModel);
}
