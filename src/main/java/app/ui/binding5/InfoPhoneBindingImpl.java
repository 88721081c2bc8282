/*
 * Applies a phone number and a click listener to a phone row layout. Each setter stores its value,
 * sets its own dirty bit (1 for the listener, 2 for the number) and requests a rebind.
 * invalidateAll sets bit 4, which executeBindings treats as both values having changed.
 * executeBindings copies and clears the flags under the lock, then sets the root's click listener
 * and the label's text only when their bits call for it.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import res.ids.BindingVars;
import res.ids.ViewIds;

public class InfoPhoneBindingImpl extends InfoPhoneBinding {
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray sViewsWithIds;
	private final ConstraintLayout rootLayout;
	private long mDirtyFlags;

	static {
		includes = null;
		(sViewsWithIds = new SparseIntArray()).put(ViewIds.phone_icon, 2);
		InfoPhoneBindingImpl.sViewsWithIds.put(ViewIds.phone_text, 3);
	}

	public InfoPhoneBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4,
				InfoPhoneBindingImpl.includes, InfoPhoneBindingImpl.sViewsWithIds));
	}

	private InfoPhoneBindingImpl(final DataBindingComponent dataBindingComponent, final View view,
	                             final Object[] mapBindings) {
		super(dataBindingComponent, view, 0, (ImageView) mapBindings[2], (TextView) mapBindings[1],
				(TextView) mapBindings[3]);
		// All bits start set until invalidateAll narrows them to the full-bind bit 4.
		this.mDirtyFlags = -1L;
		(this.rootLayout = (ConstraintLayout) mapBindings[0]).setTag((Object) null);
		this.label.setTag((Object) null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final View.OnClickListener clickListener = this.clickListener;
		final String phoneNumber = this.phoneNumber;
		// Example: after setPhoneNumber alone the flags are 2, so 2&6 updates the label, while 2&5
		// is 0 and the listener is left alone. The first bind's 4 hits both masks.
		final long n2 = dirtyFlags & 0x6L;
		if ((dirtyFlags & 0x5L) != 0x0L) {
			// A null listener is passed through, which removes click handling from the root.
			this.rootLayout.setOnClickListener(clickListener);
		}
		if (n2 != 0L) {
			TextViewBindingAdapter.setText((TextView) this.label, (CharSequence) phoneNumber);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}

	@Override
	public void setClickListener(final View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			this.mDirtyFlags |= 0x1;
		}
		this.notifyPropertyChanged(BindingVars.clickListener);
		super.requestRebind();
	}

	@Override
	public void setPhoneNumber(final String phoneNumber) {
		this.phoneNumber = phoneNumber;
		synchronized (this) {
			this.mDirtyFlags |= 0x2;
		}
		this.notifyPropertyChanged(BindingVars.phoneNumber);
		super.requestRebind();
	}

	/**
	 * Dispatches by variable id to the matching setter and returns false for any id it does not
	 * own.
	 */
	@Override
	public boolean setVariable(final int n, final Object o) {
		if (BindingVars.clickListener == n) {
			this.setClickListener((View.OnClickListener) o);
		} else {
			if (BindingVars.phoneNumber != n) {
				return false;
			}
			this.setPhoneNumber((String) o);
		}
		return true;
	}
}
