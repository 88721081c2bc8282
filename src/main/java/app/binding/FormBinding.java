/*
 * Abstract binding for a delivery form. It holds a DeliveryForm in mData, four editable inputs, a
 * label, hint and error texts, and an included binding for a pair of buttons. The constructor
 * passes only its first three arguments to ViewDataBinding and stores each view in the matching
 * public final field. Subclasses must therefore pass the views in exactly this parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.items.CheckoutItem;

public abstract class FormBinding extends ViewDataBinding {

	protected CheckoutItem.DeliveryForm mData;
	public final AppCompatEditText nameInput;
	public final ItemBindingBase buttons;
	public final AppCompatTextView label;
	public final AppCompatEditText phoneInput;
	public final AppCompatEditText codeInput;
	public final TextView errorText;
	public final AppCompatEditText passwordInput;
	public final TextView hintText;

	protected FormBinding(Object obj, View view,
			int localFieldCount,
			AppCompatEditText appCompatEditText,
			ItemBindingBase itemBinding,
			AppCompatTextView appCompatTextView,
			AppCompatEditText appCompatEditText2,
			AppCompatEditText appCompatEditText3,
			TextView textView,
			AppCompatEditText appCompatEditText4,
			TextView textView2) {
		super(obj, view, localFieldCount);
		this.nameInput = appCompatEditText;
		this.buttons = itemBinding;
		this.label = appCompatTextView;
		this.phoneInput = appCompatEditText2;
		this.codeInput = appCompatEditText3;
		this.errorText = textView;
		this.passwordInput = appCompatEditText4;
		this.hintText = textView2;
	}
}
