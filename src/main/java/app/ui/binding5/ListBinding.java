/*
 * Abstract binding for a screen with a scrolling list. It exposes the recycler view, the
 * empty-state and footer views, the scroll container, the title and subtitle texts, and an
 * included InfoPhoneBinding for the phone row. The VersionViewModel it holds is set through the
 * abstract setViewModel, which a concrete subclass implements.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.info.injection.VersionViewModel;

public abstract class ListBinding extends ViewDataBinding {
	public final View emptyState;
	public final View footer;
	public final InfoPhoneBinding infoPhone;
	public final RecyclerView recyclerView;
	public final NestedScrollView scrollView;
	public final TextView subtitleText;
	public final TextView titleText;
	protected VersionViewModel viewModel;

	protected ListBinding(final Object o, final View view, final int n, final RecyclerView recyclerView,
	                      final View emptyState, final View footer, final NestedScrollView scrollView,
	                      final InfoPhoneBinding infoPhone, final TextView titleText, final TextView subtitleText) {
		super(o, view, n);
		this.recyclerView = recyclerView;
		this.emptyState = emptyState;
		this.footer = footer;
		this.scrollView = scrollView;
		this.infoPhone = infoPhone;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	public abstract void setViewModel(final VersionViewModel p0);
}
