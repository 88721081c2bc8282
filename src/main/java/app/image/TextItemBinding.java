/*
 * Abstract binding for a text item layout that holds the text string, which concrete subclasses
 * apply through setText.
 */
package app.image;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    protected String text;

    protected TextItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setText(String text);
}
