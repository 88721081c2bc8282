/*
 * Base that holds the ViewPager of a pager layout. A subclass resolves the view, and the
 * constructor stores it in a final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewPagerLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected ViewPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

}
