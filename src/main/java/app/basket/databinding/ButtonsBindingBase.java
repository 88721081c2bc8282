/*
 * Abstract binding for a row with a title between previous and next buttons and a divider. Unlike
 * the count-row base it declares no abstract setters, so text and the listener are set through the
 * implementation type.
 */
package app.basket.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBindingBase extends ViewDataBinding {
    public final TextView titleView;
    public final ImageButton prevButton;
    public final ImageButton nextButton;

    /**
     * Written by the implementation's setters and read in its binding pass.
     */
    protected String text;
    protected View.OnClickListener clickListener;

    public final View divider;

    protected ButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageButton prevButton, ImageButton nextButton, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.divider = divider;
    }
}
