/*
 * Abstract binding for the count row used inside the basket item and summary layouts: a count text
 * between plus and minus buttons, with setters the enclosing bindings call to push the text and
 * click listener.
 */
package app.basket.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CountLayoutBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageButton plusButton;
    public final ImageButton minusButton;

    /**
     * Set through setText and read in the implementation's binding pass.
     */
    protected String text;
    protected View.OnClickListener clickListener;

    public final View divider;

    protected CountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageButton plusButton, ImageButton minusButton, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.plusButton = plusButton;
        this.minusButton = minusButton;
        this.divider = divider;
    }

    public abstract void setText(String text);

    public abstract void setClickListener(View.OnClickListener clickListener);

}
