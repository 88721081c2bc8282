/*
 * Declares the data-binding base whose single exposed view is a RecyclerView, set once in the
 * constructor. The bound Section.Addresses is kept in mViewModel for the subclass's setter.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.model.Section;

public abstract class RecyclerBinding extends ViewDataBinding {

  protected Section.Addresses mViewModel;

  public final RecyclerView recyclerView;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
