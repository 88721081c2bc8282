/*
 * Binds the profile screen by turning the LogoutViewModel's logout and orders LiveData into panel
 * and progress visibility. Setters and LiveData change callbacks OR bits into a shared dirtyFlags
 * under the object lock. executeBindings snapshots and clears those flags and recomputes only the
 * branches whose masks match. It then pushes the results to the views and flushes the four
 * included bindings. invalidateAll resets the flags to 0x100, which forces every mask-guarded
 * branch to run, and also invalidates the included bindings.
 */
package app.profile.binding;

import app.menu.ErrorLayoutIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import res.Ids;
import app.res.ids3.StyleableIndices;
import app.state2.LoadState;
import app.state2.Resource;

import databinding.CheckBoxesBinding;
import databinding.DishDetails;
import databinding.SingleViewBinding;
import databinding.ToolbarBinding;

import java.util.List;

import ru.t1l.feature.profile.ui.LogoutState;
import ru.t1l.feature.profile.ui.LogoutViewModel;

public class ProfileFragmentBinding extends ProfileBindingBase {

	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIds;

	static
	{
		// There are eleven slots. The four includes sit under slot 1, the ConstraintLayout, and
		// fill slots 4 to 7. The id table fills slots 8 to 10. Slots 0, 2 and 3 hold the tagged
		// coordinator, the hidden view and the progress bar.
		includedLayouts = new IncludedLayouts(11);
		includedLayouts.setIncludes(1, new String[] {"transient_toolbar", "toolbar_shadow", "buttons_panel", "two_buttons_panel"},
				new int[] { 4, 5, 6, 7 },
				new int[] {ErrorLayoutIds.transient_toolbar, ErrorLayoutIds.toolbar_shadow, ErrorLayoutIds.buttons_panel, ErrorLayoutIds.two_buttons_panel});
		viewIds = new SparseIntArray();
		viewIds.put(Ids.barrier, 8);
		viewIds.put(Ids.overlay, 9);
		viewIds.put(Ids.container, 10);
	}

	// views
	private final CoordinatorLayout coordinator;
	private final ConstraintLayout root;
	private final SingleViewBinding contentBinding;
	private final View hiddenView;
	private final ProgressBar progressBar;

  /**
   * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x100.
   */
  private long dirtyFlags = -1L;

	public ProfileFragmentBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
	}

	private ProfileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The local field count of 5 matches ids 0 to 4, which onFieldChange routes.
		super(bindingComponent, root, 5
		, (ToolbarBinding) bindings[4]
		, (Barrier) bindings[8]
		, (FrameLayout) bindings[10]
		, (DishDetails) bindings[6]
		, (CheckBoxesBinding) bindings[7]
		, (View) bindings[9]);
		setContainedBinding(transientToolbar);

		coordinator = (CoordinatorLayout) bindings[0];
		coordinator.setTag(null);
		this.root = (ConstraintLayout) bindings[1];
		this.root.setTag(null);
		contentBinding = (SingleViewBinding) bindings[5];
		setContainedBinding(contentBinding);
		hiddenView = (View) bindings[2];
		hiddenView.setTag(null);
		progressBar = (ProgressBar) bindings[3];
		progressBar.setTag(null);
		setContainedBinding(buttonsPanel);
		setContainedBinding(twoButtonsPanel);
		setRootTag(root);
		invalidateAll();
	}

	@Override
  protected void executeBindings()
  {
    long dirtyFlags;

    List items;
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    LogoutViewModel viewModel;

    int progressVisibility = 0;
    boolean stateSuccess = false;

    LiveData stateLiveData = null;
    LiveData stateLiveData2 = null;

    Resource resource = null;

    boolean twoButtonsVisible = false;
    boolean buttonsVisible = false;

    int buttonsVb = 0;
    int twoButtonsPanelVb = 0;

    // Snapshot and clear under the lock, so a setter that runs during this pass sets bits for the
    // next pass instead of losing them.
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    items = this.items;
    onCheckedChangeListener = this.onCheckedChangeListener;
    viewModel = this.viewModel;

    // 0x192 combines the logout-state bit 0x2, the orders-state bit 0x10, the view-model bit 0x80
    // and the full-invalidate bit 0x100.
    if ((dirtyFlags & 0x192L) != 0L)
    {
      if ((dirtyFlags & 0x182L) != 0L)
      {
        if (viewModel != null)
        {
          stateLiveData2 = viewModel.getLogoutState();
        }

        // Registers the logout LiveData as local field 1, so its changes reach
        // onChangeOrdersAdapterState and set 0x2.
        updateLiveDataRegistration(1, stateLiveData2);

        LogoutState state = (stateLiveData2 != null) ? (LogoutState) stateLiveData2.getValue() : null;

        boolean isIdle = state instanceof LogoutState.Idle;

        if ((dirtyFlags & 0x182L) != 0L)
        {
          dirtyFlags |= isIdle ? 0x4000L : 0x2000L;
        }

        // The progress bar and hidden view show only while the logout state is Idle. They are GONE
        // for any other state, including null when no view model or value exists.
        progressVisibility = isIdle ? View.VISIBLE : View.GONE;
      }

      if ((dirtyFlags & 0x190L) != 0L)
      {
        if (viewModel != null)
        {
          stateLiveData = viewModel.getOrdersState();
        }

        // Registers the orders LiveData as local field 4, so its changes set 0x10 through
        // onChangeOrdersList.
        updateLiveDataRegistration(4, stateLiveData);

        resource = (stateLiveData != null) ? (Resource) stateLiveData.getValue() : null;

        LoadState state = (resource != null) ? resource.getState() : null;

        // A null view model, LiveData value, resource or state leaves stateSuccess false.
        stateSuccess = (state == LoadState.SUCCESS);

        if ((dirtyFlags & 0x190L) != 0L)
        {
          // On success, 0x400 and 0x40000 are set. These are the only bits that open the data
          // check below in this pass.
          dirtyFlags |= stateSuccess ? 0x400L : 0x200L;
          dirtyFlags |= stateSuccess ? 0x40000L : 0x20000L;
        }
      }
    }

    if ((dirtyFlags & 0x40400L) != 0L)
    {
      // getData is cast to Boolean, and safeUnbox turns null into false. For example, SUCCESS with
      // data true gives buttonsVisible true and twoButtonsVisible false, and SUCCESS with null
      // data gives the reverse.
      boolean hasData = ViewDataBinding.safeUnbox(resource != null ? (Boolean) resource.getData() : null);

      buttonsVisible = (dirtyFlags & 0x400L) != 0L && hasData;
      twoButtonsVisible = (dirtyFlags & 0x40000L) != 0L && !hasData;
    }

    if ((dirtyFlags & 0x190L) != 0L)
    {
      // both panels stay hidden unless the orders state is SUCCESS
      buttonsVisible &= stateSuccess;
      twoButtonsVisible &= stateSuccess;

      if ((dirtyFlags & 0x190L) != 0L)
      {
        dirtyFlags |= buttonsVisible ? 0x10000L : 0x8000L;
      }

      if ((dirtyFlags & 0x190L) != 0L)
      {
        dirtyFlags |= twoButtonsVisible ? 0x1000L : 0x800L;
      }

      // Hidden panels become INVISIBLE rather than GONE, so they keep their space in the layout.
      buttonsVb = buttonsVisible ? View.VISIBLE : View.INVISIBLE;
      twoButtonsPanelVb = twoButtonsVisible ? View.VISIBLE : View.INVISIBLE;
    }

    //items of both panels
    if ((dirtyFlags & 0x120L) != 0L)
    {
      // Runs for the items setter (0x20) or a full invalidate (0x100). The same list reaches both
      // panels.
      buttonsPanel.setItems(items);
      twoButtonsPanel.setItems(items);
    }

    //checked change listener of both panels
    if ((dirtyFlags & 0x140L) != 0L)
    {
      // Runs for the listener setter (0x40) or a full invalidate. Both panels share one listener.
      buttonsPanel.setCheckedListener(onCheckedChangeListener);
      twoButtonsPanel.setCheckedListener(onCheckedChangeListener);
    }

    //buttons visibility
    if ((dirtyFlags & 0x190L) != 0L)
    {
      buttonsPanel.getRoot().setVisibility(buttonsVb);
      twoButtonsPanel.getRoot().setVisibility(twoButtonsPanelVb);
    }

    //progressVisibility
    if ((dirtyFlags & 0x182L) != 0L)
    {
      hiddenView.setVisibility(progressVisibility);
      progressBar.setVisibility(progressVisibility);
    }

    // The included bindings are flushed on every pass after this binding's own views, whichever
    // bits were set.
    ViewDataBinding.executeBindingsOn(transientToolbar);
    ViewDataBinding.executeBindingsOn(contentBinding);
    ViewDataBinding.executeBindingsOn(buttonsPanel);
    ViewDataBinding.executeBindingsOn(twoButtonsPanel);
  }

  @Override
  public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener)
  {
    // The stored value is read only in the next executeBindings, which requestRebind schedules.
    // Bit 0x40 selects the listener branch.
    super.onCheckedChangeListener = listener;
    synchronized (this)
    {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(StyleableIndices.topIndex);
    super.requestRebind();
  }

  @Override
  public void setItems(@Nullable List items)
  {
    this.items = items;
    synchronized (this)
    {
      // Bit 0x20 selects only the items branch.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(StyleableIndices.endIndex);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable LogoutViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      // Bit 0x80 reruns both the logout and the orders branches, which re-registers the LiveData
      // of the new view model.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(StyleableIndices.viewModel);
    super.requestRebind();
  }

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// This binding is pending if it has any dirty bit or if any included binding reports
			// pending work. The checks run in order and return early.
			if (dirtyFlags != 0)
			{
				return true;
			}
		}
		if (transientToolbar.hasPendingBindings())
		{
			return true;
		}
		if (contentBinding.hasPendingBindings())
		{
			return true;
		}
		if (buttonsPanel.hasPendingBindings())
		{
			return true;
		}
		if (twoButtonsPanel.hasPendingBindings())
		{
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Assigns rather than ORs, so bits set earlier are discarded in favour of 0x100.
			dirtyFlags = 0x100L;
		}
		transientToolbar.invalidateAll();
		contentBinding.invalidateAll();
		buttonsPanel.invalidateAll();
		twoButtonsPanel.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Local field ids are 0 for the two-button panel, 1 for the logout LiveData, 2 for the
		// buttons panel, 3 for the toolbar and 4 for the orders LiveData. Any other id reports no
		// change.
		switch (localFieldId)
		{
			default:
				return false;
			case 0 :
				return onChangeTwoButtonsPanel((CheckBoxesBinding) object, fieldId);
			case 1 :
				return onChangeOrdersAdapterState((LiveData) object, fieldId);
			case 2 :
				return onChangeButtonsPanel((DishDetails) object, fieldId);
			case 3 :
				return onChangeTransientToolbar((ToolbarBinding) object, fieldId);
			case 4 :
				return onChangeOrdersList((LiveData) object, fieldId);
		}
	}
	private boolean onChangeOrdersAdapterState(LiveData object, int fieldId)
	{
		// Only the BROAD_CAST field id counts as a change. Other ids return false and leave the
		// flags untouched.
		if (fieldId == StyleableIndices.BROAD_CAST)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeOrdersList(LiveData object, int fieldId)
	{
		if (fieldId == StyleableIndices.BROAD_CAST)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeButtonsPanel(DishDetails object, int fieldId)
	{
		if (fieldId == StyleableIndices.BROAD_CAST)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTransientToolbar(ToolbarBinding object, int fieldId)
	{
		if (fieldId == StyleableIndices.BROAD_CAST)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTwoButtonsPanel(CheckBoxesBinding object, int fieldId)
	{
		if (fieldId == StyleableIndices.BROAD_CAST)
		{
			synchronized (this)
			{
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
	{
		// Forwards the owner to each included binding, so the LiveData they observe follows the
		// same lifecycle as this binding's.
		super.setLifecycleOwner(lifecycleOwner);
		transientToolbar.setLifecycleOwner(lifecycleOwner);
		contentBinding.setLifecycleOwner(lifecycleOwner);
		buttonsPanel.setLifecycleOwner(lifecycleOwner);
		twoButtonsPanel.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		// Dispatches by variable id to the typed setters and returns false for any id outside the
		// three it owns. A value of the wrong type throws ClassCastException at the cast.
		if (StyleableIndices.endIndex == variableId)
		{
			setItems((List) variable);
		}
		else if (StyleableIndices.topIndex == variableId)
		{
			setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) variable);
		}
		else
		{
			if (StyleableIndices.viewModel != variableId)
			{
				return false;
			}
			setViewModel((LogoutViewModel) variable);
		}
		return true;
	}
}
