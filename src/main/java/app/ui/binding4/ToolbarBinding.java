/*
 * Abstract base for the toolbar layout: a Toolbar and an included TitleBinding, both final and set
 * once from the subclass's mapped views. AppBarBindingImpl extends it, and BasketLayoutBinding
 * holds one as an include.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    @Nullable
    public final TitleBinding titleInclude;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar,
                             TitleBinding titleInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleInclude = titleInclude;
    }
}
