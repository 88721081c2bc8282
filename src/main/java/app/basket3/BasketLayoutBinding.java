/*
 * Abstract base for the search screen binding. It keeps public final references to the layout's
 * views, including the included button binding, plus the view model for the subclass to bind. The
 * subclass passes every view in from its mapped slots, along with the count of observed fields. It
 * also implements setViewModel, which stores the model and requests a rebind.
 */
package app.basket3;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchViewModel;

import databinding.BasketButtonBinding;

public abstract class BasketLayoutBinding extends ViewDataBinding {
  public final LinearLayoutCompat container;

  public final AppCompatImageView icon;

  public final BasketButtonBinding buttonLayout;

  public final RecyclerView list;

  public final AppCompatEditText input;

  public final View footer;

  protected SearchViewModel mViewModel;

  protected BasketLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container, AppCompatImageView icon, BasketButtonBinding buttonLayout,
      RecyclerView list, AppCompatEditText input, View footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.buttonLayout = buttonLayout;
    this.list = list;
    this.input = input;
    this.footer = footer;
  }

  public abstract void setViewModel(SearchViewModel viewModel);
}
