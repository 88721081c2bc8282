/*
 * Binds an InfoItemModel to a card: the title text comes from the model's text resource, and a
 * click on the root ConstraintLayout runs the model's onClick function. setViewModel sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits were set. Bit 1 means the model changed and bit 2
 * means a full bind.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.BindingAdaptersKt;
import res.ids.BindingVars;
import res.ids.ViewIds;

import app.actions.InfoItemModel;
import callback.ClickCallback;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class CardBindingImpl extends CardBinding implements ClickCallback.Listener {
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray sViewsWithIds;
	private final View.OnClickListener clickListener;
	private final ConstraintLayout container;
	private long mDirtyFlags;

	static {
		includes = null;
		(sViewsWithIds = new SparseIntArray()).put(ViewIds.card_icon, 2);
		CardBindingImpl.sViewsWithIds.put(ViewIds.card_divider, 3);
	}

	public CardBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4,
				CardBindingImpl.includes, CardBindingImpl.sViewsWithIds));
	}

	private CardBindingImpl(final DataBindingComponent dataBindingComponent, final View view,
	                        final Object[] mapBindings) {
		super(dataBindingComponent, view, 0, (TextView) mapBindings[1], (ImageView) mapBindings[2],
				(View) mapBindings[3]);
		// All bits start set, then invalidateAll below replaces them with 2, so the first
		// executeBindings does the full bind.
		this.mDirtyFlags = -1L;
		this.title.setTag((Object) null);
		(this.container = (ConstraintLayout) mapBindings[0]).setTag((Object) null);
		this.setRootTag(view);
		// One ClickCallback with id 1 routes clicks on the root back to onClick of this binding.
		this.clickListener = new ClickCallback(this, 1);
		this.invalidateAll();
	}

	@Override
	public final void onClick(final int n, final View view) {
		// Reading the field once means a concurrent setViewModel cannot swap it between the null
		// check and the call. A null model or a null onClick makes the click do nothing.
		final InfoItemModel viewModel = this.viewModel;
		final boolean b = viewModel != null;
		if (b) {
			final Function0 onClick = viewModel.getOnClick();
			if (onClick != null) {
				final Unit result = (Unit) onClick.invoke();
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final InfoItemModel viewModel = this.viewModel;
		// Mask 0x3 covers a model change (1) and the full bind (2). With no model the title gets
		// resource 0; for example, flags 2 with no model set passes 0 to setTextRes.
		final long n = dirtyFlags & 0x3L;
		int textResource;
		if (n != 0L && viewModel != null) {
			textResource = viewModel.getTextResource();
		} else {
			textResource = 0;
		}
		if (n != 0L) {
			BindingAdaptersKt.setTextRes((TextView) this.title, textResource);
		}
		// The click listener only needs to be attached on the initial bind.
		if ((dirtyFlags & 0x2L) != 0L) {
			this.container.setOnClickListener(this.clickListener);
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
			this.mDirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int n, final Object o, final int n2) {
		// No observable fields are registered here, so every change notification reports false.
		return false;
	}

	@Override
	public boolean setVariable(final int n, final Object o) {
		boolean b = false;
		// Only the itemModel variable is accepted; any other id returns false so the caller knows
		// it was not handled.
		if (BindingVars.itemModel == n) {
			this.setViewModel((InfoItemModel) o);
			b = true;
		}
		return b;
	}

	public void setViewModel(final InfoItemModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x1;
		}
		this.notifyPropertyChanged(BindingVars.itemModel);
		super.requestRebind();
	}
}
