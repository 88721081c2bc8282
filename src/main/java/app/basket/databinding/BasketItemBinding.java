/*
 * Abstract binding for a basket line item. It exposes the views found in the layout, including a
 * nested count-row binding, and declares setters for the Kit item and click listener that the
 * implementation turns into view updates.
 */
package app.basket.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import order.Kit;

public abstract class BasketItemBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    /**
     * Nested binding for the included count row; the implementation forwards count text and the
     * click listener into it.
     */
    public final CountLayoutBinding countLayout;
    public final AppCompatTextView priceView;
    public final AppCompatTextView totalView;

    /**
     * Read by the implementation's binding pass; changed only through setItem.
     */
    protected Kit item;
    protected View.OnClickListener clickListener;

    protected BasketItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleView, CountLayoutBinding countLayout, AppCompatTextView priceView, AppCompatTextView totalView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.countLayout = countLayout;
        this.priceView = priceView;
        this.totalView = totalView;
    }

    public abstract void setItem(Kit item);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
