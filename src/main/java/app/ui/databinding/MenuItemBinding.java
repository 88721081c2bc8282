/*
 * Base for menu item bindings. It holds the guideline, icon, divider and title views that a
 * subclass constructor passes in, plus the bindable Section.Menu2 model that the subclass sets and
 * reads while binding.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.home.model.Section;
import ru.t1l.feature.menu.phone.presentation.AnimatedTextView;

public abstract class MenuItemBinding extends ViewDataBinding {
    public final Guideline guideline;

    public final AppCompatImageView iconView;

    public final View dividerView;

    public final AnimatedTextView titleText;

    /**
     * Written by the subclass setter and read in its executeBindings and click handling. It may be
     * null.
     */
    @Bindable
    protected Section.Menu2 titleViewModel;

    protected MenuItemBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , Guideline guideline
            , AppCompatImageView iconView, View dividerView, AnimatedTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.iconView = iconView;

        this.dividerView = dividerView;
        this.titleText = titleText;
    }

}
