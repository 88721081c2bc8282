/*
 * Abstract binding for a section that pairs a title text view with an included count layout
 * binding; subclasses fill these views from the ProductAddonItem held in mData.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class CountSectionBinding extends ViewDataBinding {

	protected CheckoutItem.ProductAddonItem mData;
	public final ToolbarBaseBinding countLayout;
	public final TextView title;

	protected CountSectionBinding(Object obj, View view, int localFieldCount,
			ToolbarBaseBinding toolbarBaseBinding,
			TextView textView) {
		super(obj, view, localFieldCount);
		this.countLayout = toolbarBaseBinding;
		this.title = textView;
	}
}
