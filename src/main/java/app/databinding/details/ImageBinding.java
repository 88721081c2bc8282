/*
 * Base binding type that keeps the image URL variable for its subclass to load into an image view.
 */
package app.databinding.details;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  protected String imageUrl;

  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
