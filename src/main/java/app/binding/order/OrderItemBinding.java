/*
 * Exposes the six views of an order row (date, price, status and title texts, a divider and a
 * guideline) as public final fields set once by the constructor.
 */
package app.binding.order;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class OrderItemBinding extends ViewDataBinding {
   public final TextView dateView;
   public final View divider;
   public final Guideline guideline;
   public final TextView priceView;
   public final TextView statusView;
   public final TextView titleView;

   /**
    * The parameter order differs from the field order, so a subclass must pass each view by
    * parameter position.
    */
   protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateView, View divider, TextView priceView, Guideline guideline, TextView statusView, TextView titleView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.dateView = dateView;
      this.divider = divider;
      this.guideline = guideline;
      this.priceView = priceView;
      this.statusView = statusView;
      this.titleView = titleView;
   }
}
