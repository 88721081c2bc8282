/*
 * Abstract binding for a phone row holding an icon, a label and a phone text view. It also keeps
 * the phone number and click listener that a concrete subclass applies through the two abstract
 * setters.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoPhoneBinding extends ViewDataBinding {
	public final ImageView icon;
	public final TextView label;
	protected View.OnClickListener clickListener;
	protected String phoneNumber;
	public final TextView phoneText;

	protected InfoPhoneBinding(final Object o, final View view, final int n, final ImageView icon, final TextView label,
	                           final TextView phoneText) {
		super(o, view, n);
		this.icon = icon;
		this.label = label;
		this.phoneText = phoneText;
	}

	public abstract void setClickListener(final View.OnClickListener p0);

	public abstract void setPhoneNumber(final String p0);
}
