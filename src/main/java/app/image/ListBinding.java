/*
 * Holds the views for a titled list: a RecyclerView and an empty-state TextView, plus the
 * DishHeaderItem that supplies them. Subclasses take the item through setList.
 */
package app.image;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.items.DishHeaderItem;

public abstract class ListBinding extends ViewDataBinding {
  protected DishHeaderItem item;

  public final TextView emptyText;

  public final RecyclerView recyclerView;

  /**
   * Subclasses pass the RecyclerView before the TextView.
   */
  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setList(DishHeaderItem list);
}
