/*
 * Base binding for a static HTML page layout. It exposes the error layout, progress bar and scroll
 * view that the subclass maps from the view tree. It also declares setters for the movement method
 * and the page view model, which the subclass implements to store the value and schedule a rebind.
 */
package app.databinding2;

import android.text.method.MovementMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.staticpage.di.PageViewModel;

import databinding.ErrorLayoutBinding;

/**
 * Abstract class AbstractHtmlContentBinding.
 */
public abstract class AbstractHtmlContentBinding extends ViewDataBinding {

  protected PageViewModel viewModel;

  protected MovementMethod movementMethod;

  public final ErrorLayoutBinding errorLayout;

  public final ProgressBar progressBar;

  public final ScrollView scrollView;

  /**
   * Passes the view-mapping arguments to ViewDataBinding and keeps the three mapped views in final
   * fields for direct access.
   */
  protected AbstractHtmlContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorLayoutBinding errorLayout, ProgressBar progressBar, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  /**
   * Sets property for movement method.
   */
  public abstract void setMovementMethod(MovementMethod movementMethod);

  /**
   * Sets property for view model.
   */
  public abstract void setViewModel(PageViewModel viewModel);

}
