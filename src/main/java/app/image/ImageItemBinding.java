/*
 * Abstract binding for an image item layout that holds the image URL, which concrete subclasses
 * apply through setUrl.
 */
package app.image;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {

    protected String url;

    protected ImageItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setUrl(String url);
}
