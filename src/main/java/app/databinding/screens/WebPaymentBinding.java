/*
 * Base binding type for a web payment screen. It holds the included app bar binding, a progress
 * bar and a WebView as public final fields, which the constructor stores unchanged.
 */
package app.databinding.screens;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import databinding.AppBarBinding;

public abstract class WebPaymentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarBinding appBarBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  protected WebPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding appBarBinding, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarBinding = appBarBinding;
    this.progressBar = progressBar;
    this.webView = webView;
  }
}
