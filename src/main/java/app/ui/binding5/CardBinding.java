/*
 * Abstract data-binding holder for a card layout: it exposes the title, icon and divider views and
 * keeps the bound InfoItemModel for a concrete subclass to read. The static inflate hands the
 * layout resource to DataBindingUtil, which builds the concrete binding for it.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.actions.InfoItemModel;

public abstract class CardBinding extends ViewDataBinding {
	public final View divider;
	public final ImageView icon;
	public final TextView title;
	/**
	 * Written by the subclass's setViewModel and read when binding and when clicked.
	 */
	protected InfoItemModel viewModel;

	protected CardBinding(final Object o, final View view, final int n, final TextView title, final ImageView icon,
	                      final View divider) {
		super(o, view, n);
		this.title = title;
		this.icon = icon;
		this.divider = divider;
	}

	public static CardBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, res.ids.LayoutRes.firstResId, root, attachToRoot);
	}
}
