/*
 * Binds a VersionViewModel to a list screen: the model's buttons LiveData feeds the recycler view,
 * its status LiveData becomes the phone number of the included phone row, and its version string
 * becomes the title. Changes arrive as dirty bits, set either by setViewModel or by change
 * callbacks that onFieldChange routes by local field id. executeBindings reads the bits,
 * re-registers each LiveData it reads so later updates keep arriving, updates the affected views,
 * then runs the include's pending work. invalidateAll, the lifecycle owner and pending checks are
 * passed on to the included phone binding.
 */
package app.ui.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import res.ids.BindingVars;
import res.ids.LayoutRes;
import res.ids.ViewIds;
import app.info.injection.VersionViewModel;
import ui.recycler.ToppingBinder;
import callback.ClickCallback;

public class ListBindingImpl extends ListBinding implements ClickCallback.Listener {
	private static final ViewDataBinding.IncludedLayouts includes;
	private static final SparseIntArray sViewsWithIds;

	static {
		(includes = new ViewDataBinding.IncludedLayouts(9)).setIncludes(1, new String[] {
				"info_phone_layout"
		}, new int[] {
				5
		}, new int[] {
				LayoutRes.thirdResId
		});
		// The phone include takes slot 5 inside the view at slot 1. The footer, scroll view,
		// subtitle and empty state are found by id into slots 4, 6, 7 and 8.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.list_footer, 4);
		ListBindingImpl.sViewsWithIds.put(ViewIds.list_scroll, 6);
		ListBindingImpl.sViewsWithIds.put(ViewIds.list_subtitle, 7);
		ListBindingImpl.sViewsWithIds.put(ViewIds.list_empty_state, 8);
	}
	private final View.OnClickListener clickListener;
	private final ConstraintLayout bodyLayout;
	private final ConstraintLayout footerLayout;
	// Dirty bits: 1 status, 2 buttons, 4 phone include, 8 view model, 16 initial bind.
	private long mDirtyFlags;

	public ListBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9,
				ListBindingImpl.includes, (SparseIntArray) ListBindingImpl.sViewsWithIds));
	}

	private ListBindingImpl(final DataBindingComponent dataBindingComponent, final View view,
	                        final Object[] mapBindings) {
		// The local field count of 4 matches ids 0 to 3, which onFieldChange dispatches.
		super(dataBindingComponent, view, 4, (RecyclerView) mapBindings[3], (View) mapBindings[8],
				(View) mapBindings[4], (NestedScrollView) mapBindings[6], (InfoPhoneBinding) mapBindings[5],
				(TextView) mapBindings[2], (TextView) mapBindings[7]);
		this.mDirtyFlags = -1L;
		this.recyclerView.setTag((Object) null);
		(this.bodyLayout = (ConstraintLayout) mapBindings[0]).setTag((Object) null);
		(this.footerLayout = (ConstraintLayout) mapBindings[1]).setTag((Object) null);
		this.setContainedBinding((ViewDataBinding) this.infoPhone);
		this.titleText.setTag((Object) null);
		this.setRootTag(view);
		// Click id 1 goes to onClick, which calls submit on the current model; the phone row
		// receives this listener on the first bind.
		this.clickListener = new ClickCallback(this, 1);
		this.invalidateAll();
	}

	private boolean onChangeInfoPhone(final InfoPhoneBinding infoPhoneBinding, final int n) {
		// Only a whole-object notification (BindingVars.all) marks the include dirty; a
		// notification for a single property is reported as not handled.
		if (n == BindingVars.all) {
			synchronized (this) {
				this.mDirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeViewModel(final VersionViewModel versionViewModel, final int n) {
		if (n == BindingVars.all) {
			synchronized (this) {
				this.mDirtyFlags |= 0x8L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeListData(final LiveData liveData, final int n) {
		if (n == BindingVars.all) {
			synchronized (this) {
				this.mDirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	private boolean onChangeTitleData(final LiveData liveData, final int n) {
		if (n == BindingVars.all) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	@Override
	public final void onClick(final int n, final View view) {
		final VersionViewModel viewModel = this.viewModel;
		final boolean b = viewModel != null;
		if (b) {
			viewModel.submit();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final VersionViewModel viewModel = this.viewModel;
		String versionString = null;
		String value3 = null;
		List value2 = null;
		// Mask 0x1B is every bit except the include's 4. When only 4 is set, nothing is read from
		// the model and every view update below is skipped, leaving only the include's own rebind.
		if ((dirtyFlags & 0x1BL) != 0x0L) {
			if ((dirtyFlags & 0x19L) != 0x0L) {
				LiveData status;
				if (viewModel != null) {
					status = viewModel.getStatus();
				} else {
					status = null;
				}
				// Slot 0 is re-registered on each status pass so a new model's LiveData replaces
				// the old observer. A null model registers null and leaves the phone number null.
				this.updateLiveDataRegistration(0, status);
				if (status != null) {
					value3 = (String) status.getValue();
				}
			}
			if ((dirtyFlags & 0x1AL) != 0x0L) {
				LiveData buttons;
				if (viewModel != null) {
					buttons = viewModel.getButtons();
				} else {
					buttons = null;
				}
				this.updateLiveDataRegistration(1, buttons);
				if (buttons != null) {
					value2 = (List) buttons.getValue();
				}
			}
			// The version string is not LiveData, so it refreshes only on a model change (8) or
			// the first bind (16).
			if ((dirtyFlags & 0x18L) != 0x0L && viewModel != null) {
				versionString = viewModel.getVersionString();
			}
		} else {
			value2 = null;
			value3 = (String) (versionString = null);
		}
		if ((dirtyFlags & 0x1AL) != 0x0L) {
			// Example: a buttons LiveData update sets 2. 2&0x1A rebinds the toppings list, while
			// 2&0x19 and 2&0x18 are 0, so the phone number and the title stay as they are.
			ToppingBinder.bindToppings(this.recyclerView, value2);
		}
		if ((dirtyFlags & 0x19L) != 0x0L) {
			this.infoPhone.setPhoneNumber(value3);
		}
		if ((dirtyFlags & 0x10L) != 0x0L) {
			this.infoPhone.setClickListener(this.clickListener);
		}
		if ((dirtyFlags & 0x18L) != 0x0L) {
			this.titleText.setText(versionString);
		}
		// Runs last so the phone number and listener just set on the include are applied in this
		// same pass.
		ViewDataBinding.executeBindingsOn((ViewDataBinding) this.infoPhone);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		// Pending work in the included phone row also counts as pending here.
		if (this.infoPhone.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 16 alone drives the first bind, since every mask in executeBindings includes it.
			this.mDirtyFlags = 16L;
		}
		this.infoPhone.invalidateAll();
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int n, final Object o, final int n2) {
		// Local ids: 0 is the status LiveData, 1 the buttons LiveData, 2 the phone include and 3
		// the view model.
		switch (n) {
			default: {
				return false;
			}
			case 3: {
				return this.onChangeViewModel((VersionViewModel) o, n2);
			}
			case 2: {
				return this.onChangeInfoPhone((InfoPhoneBinding) o, n2);
			}
			case 1: {
				return this.onChangeListData((LiveData) o, n2);
			}
			case 0: {
				return this.onChangeTitleData((LiveData) o, n2);
			}
		}
	}

	@Override
	public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The include gets the same owner so both bindings follow one lifecycle.
		this.infoPhone.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(final int n, final Object o) {
		boolean b = false;
		if (BindingVars.viewModel == n) {
			this.setViewModel((VersionViewModel) o);
			b = true;
		}
		return b;
	}

	@Override
	public void setViewModel(final VersionViewModel viewModel) {
		// Registers the model under local id 3 before storing it, so notifications from the new
		// model reach onChangeViewModel and the previous model is no longer observed.
		this.updateRegistration(3, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x8L;
		}
		this.notifyPropertyChanged(BindingVars.viewModel);
		super.requestRebind();
	}
}
