/*
 * Abstract binding for a toolbar screen. It exposes the app bar, the toolbar, its title text and a
 * frame container for content, and holds the title string that a subclass's setTitle applies.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding extends ViewDataBinding {
	public final AppBarLayout appBar;
	public final FrameLayout container;
	public final Toolbar toolbar;
	public final TextView titleText;
	protected String title;

	protected ToolbarBinding(final Object o, final View view, final int n, final AppBarLayout appBar,
	                         final FrameLayout container, final Toolbar toolbar, final TextView titleText) {
		super(o, view, n);
		this.appBar = appBar;
		this.container = container;
		this.toolbar = toolbar;
		this.titleText = titleText;
	}

	public abstract void setTitle(final String p0);
}
