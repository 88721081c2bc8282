/*
 * Abstract binding holding an AddressItem in mData plus the image and label views that show it;
 * the constructor stores both views after passing the rest to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class IconLabelBinding extends ViewDataBinding {

	protected CheckoutItem.AddressItem mData;
	public final ImageView image;
	public final TextView label;

	protected IconLabelBinding(Object obj, View view, int localFieldCount,
			ImageView imageView,
			TextView textView) {
		super(obj, view, localFieldCount);
		this.image = imageView;
		this.label = textView;
	}
}
