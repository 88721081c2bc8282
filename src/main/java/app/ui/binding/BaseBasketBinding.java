/*
 * Abstract data-binding base for a screen with an app bar, toolbar, title text, a button container
 * and an included basket-button layout. Each view is a public final field assigned once in the
 * constructor. Subclasses pass in views they have already located in the inflated layout, and the
 * int argument goes straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import databinding.BasketButtonBinding;

public abstract class BaseBasketBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout buttonContainer;
    public final ConstraintLayout root;

    /**
     * A nested binding for an included layout, not a plain view.
     */
    public final BasketButtonBinding basketButton;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    protected BaseBasketBinding(Object obj, View view, int i, AppBarLayout appBarLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout, BasketButtonBinding basketButtonBinding, Toolbar toolbar2, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.buttonContainer = frameLayout;
        this.root = constraintLayout;
        this.basketButton = basketButtonBinding;
        this.toolbar = toolbar2;
        this.titleText = appCompatTextView;
    }

}
