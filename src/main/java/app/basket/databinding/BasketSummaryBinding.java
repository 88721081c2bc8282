/*
 * Abstract binding for the basket summary row. It holds references to the title, price, discount
 * and total views and an included count-row binding, and declares setters for an Order2 summary
 * and a click listener; the implementation maps the summary's fields onto those views.
 */
package app.basket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import order.Order2;

public abstract class BasketSummaryBinding extends ViewDataBinding {
    public final TextView titleView;
    /**
     * Nested binding for the included count row; it receives the summary's count text and the
     * click listener.
     */
    public final CountLayoutBinding countLayout;
    public final AppCompatTextView totalView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView discountView;

    /**
     * Read by the implementation's binding pass; changed only through setSummary.
     */
    protected Order2 summary;
    protected View.OnClickListener clickListener;

    protected BasketSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, CountLayoutBinding countLayout, AppCompatTextView totalView, AppCompatTextView priceView, AppCompatTextView discountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.countLayout = countLayout;
        this.totalView = totalView;
        this.priceView = priceView;
        this.discountView = discountView;
    }

    public abstract void setSummary(Order2 summary);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
