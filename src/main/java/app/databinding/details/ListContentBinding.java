/*
 * Base binding type for a list screen layout. It exposes four nested bindings of included layouts
 * (toolbar, error layout, basket button and single view) as public final fields, along with a
 * divider view, a progress bar and a RecyclerView. The constructor only stores the objects it is
 * given, so each nested binding is exactly the instance the caller created for that include.
 */
package app.databinding.details;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BasketButtonBinding;
import databinding.ErrorLayoutBinding;
import databinding.SingleViewBinding;
import databinding.ToolbarBinding;

public abstract class ListContentBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding headerBinding;

  @NonNull
  public final ErrorLayoutBinding footerBinding;

  /**
   * The divider is typed as a plain View, so callers can use only View methods on it without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BasketButtonBinding stateBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SingleViewBinding sectionBinding;

  protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding headerBinding, ErrorLayoutBinding footerBinding, View divider,
      BasketButtonBinding stateBinding, ProgressBar progressBar, RecyclerView recyclerView,
      SingleViewBinding sectionBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.divider = divider;
    this.stateBinding = stateBinding;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sectionBinding = sectionBinding;
  }
}
