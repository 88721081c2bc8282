/*
 * Abstract toolbar binding holding a ProductItem in mData. Its views are an included count layout
 * binding, a divider, title and subtitle texts, a back button, an actions container and a counter.
 * The constructor forwards the first three arguments to ViewDataBinding and stores the rest in
 * fields in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class ToolbarBinding extends ViewDataBinding {

	protected CheckoutItem.ProductItem mData;
	public final ToolbarBaseBinding countLayout;
	public final View divider;
	public final TextView titleView;
	public final TextView subtitleView;
	public final ImageButton backButton;
	public final LinearLayoutCompat actions;
	public final AppCompatTextView counter;

	protected ToolbarBinding(Object obj, View view, int localFieldCount,
			ToolbarBaseBinding toolbarbasebinding,
			View view2,
			TextView textView,
			TextView textView2,
			ImageButton imagebutton,
			LinearLayoutCompat linearlayoutcompat,
			AppCompatTextView appCompatTextView) {
		super(obj, view, localFieldCount);
		this.countLayout = toolbarbasebinding;
		this.divider = view2;
		this.titleView = textView;
		this.subtitleView = textView2;
		this.backButton = imagebutton;
		this.actions = linearlayoutcompat;
		this.counter = appCompatTextView;
	}
}
