/*
 * Abstract binding holding a PaymentTypeItem in mData with an image and a title view; the argument
 * named layoutId is passed as ViewDataBinding's local field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class ImageTextBinding extends ViewDataBinding {

	protected CheckoutItem.PaymentTypeItem mData;
	public final ImageView image;
	public final TextView title;

	protected ImageTextBinding(Object obj, View view, int layoutId,
			ImageView imageView,
			TextView textView) {
		super(obj, view, layoutId);
		this.image = imageView;
		this.title = textView;
	}
}
