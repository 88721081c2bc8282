/*
 * Base binding type for a dish list screen. It exposes a RecyclerView, a progress bar and a plain
 * View named contentView as public final fields, which the constructor sets once from the views
 * its subclass maps.
 */
package app.databinding.screens;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DishListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View contentView;

  @NonNull
  public final ProgressBar progressBar;

  protected DishListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View contentView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.contentView = contentView;
    this.progressBar = progressBar;
  }
}
