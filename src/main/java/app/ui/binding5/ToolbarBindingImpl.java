/*
 * Binds a title string to a toolbar layout and drives an included shadow layout. setTitle stores
 * the text, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2 and also invalidates
 * the include. executeBindings clears the flags under the lock, writes the title when either bit
 * is set, then executes the include's pending bindings. Pending checks and the lifecycle owner are
 * shared with the include.
 */
package app.ui.binding5;

import app.menu.ErrorLayoutIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import databinding.SingleViewBinding;
import res.ids.BindingVars;
import res.ids.ViewIds;

public class ToolbarBindingImpl extends ToolbarBinding {
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray sViewsWithIds;
	private final ConstraintLayout rootLayout;
	private final SingleViewBinding toolbarShadow;
	private long mDirtyFlags;

	static {
		(includes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(0, new String[] {
				"toolbar_shadow"
		}, new int[] {
				2
		}, new int[] {
				ErrorLayoutIds.toolbar_shadow
		});
		// The shadow include sits at slot 2 inside the root at slot 0. The app bar, toolbar and
		// container are found by id into slots 3, 4 and 5, and the title text fills slot 1.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.app_bar, 3);
		ToolbarBindingImpl.sViewsWithIds.put(ViewIds.toolbar, 4);
		ToolbarBindingImpl.sViewsWithIds.put(ViewIds.toolbar_container, 5);
	}

	public ToolbarBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6,
				ToolbarBindingImpl.includes, (SparseIntArray) ToolbarBindingImpl.sViewsWithIds));
	}

	private ToolbarBindingImpl(final DataBindingComponent dataBindingComponent, final View view,
	                           final Object[] mapBindings) {
		super(dataBindingComponent, view, 0, (AppBarLayout) mapBindings[3], (FrameLayout) mapBindings[5],
				(Toolbar) mapBindings[4], (TextView) mapBindings[1]);
		// All bits start set; invalidateAll then narrows them to the full-bind bit 2.
		this.mDirtyFlags = -1L;
		(this.rootLayout = (ConstraintLayout) mapBindings[0]).setTag((Object) null);
		this.setContainedBinding((ViewDataBinding) (this.toolbarShadow = (SingleViewBinding) mapBindings[2]));
		this.titleText.setTag((Object) null);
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
		final String title = this.title;
		// Example: setTitle with no full bind pending leaves flags 1, and 1&3 is nonzero, so the
		// text is written. A null title is passed on as null.
		if ((dirtyFlags & 0x3L) != 0x0L) {
			TextViewBindingAdapter.setText((TextView) this.titleText, (CharSequence) title);
		}
		// Runs even when no bit was set, so the shadow's own pending changes are flushed in this
		// pass.
		ViewDataBinding.executeBindingsOn((ViewDataBinding) this.toolbarShadow);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		// Pending work inside the shadow include also counts as pending here.
		if (this.toolbarShadow.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 2L;
		}
		this.toolbarShadow.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int n, final Object o, final int n2) {
		return false;
	}

	@Override
	public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.toolbarShadow.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(final int n, final Object o) {
		boolean b = false;
		// Only the title variable is accepted; any other id returns false.
		if (BindingVars.title == n) {
			this.setTitle((String) o);
			b = true;
		}
		return b;
	}

	@Override
	public void setTitle(final String title) {
		this.title = title;
		synchronized (this) {
			this.mDirtyFlags |= 0x1;
		}
		this.notifyPropertyChanged(BindingVars.title);
		super.requestRebind();
	}
}
