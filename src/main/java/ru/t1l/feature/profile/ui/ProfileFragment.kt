/*
 * Shows the profile screen: a toolbar with a logout item, and a row of filter check boxes that
 * acts as a single-choice group. Checking a box calls the activity-scoped ProfileViewModel. Its
 * events come back through onNavigationEvent and are passed with this fragment to
 * ProfileCoordinator. In LogoutViewModel, ordersState decides which panel forms the group, and
 * logoutState shows toasts and finishes the activity. The navigator and factory fields are
 * injected in onAttach and must be set before the view model is first read.
 */
package ru.t1l.feature.profile.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.profile.binding.ProfileBindingBase
import coordinator.ProfileCoordinator
import event.Event
import app.state2.LoadState
import dagger.android.support.AndroidSupportInjection
import app.res.ids3.DimenIds
import app.res.ids3.IdIds
import app.res.ids3.LayoutIds
import app.res.ids3.MenuIds
import app.res.ids3.StringIds
import ru.t1l.common.extension.FragmentBindingDelegate as ViewBindingFactory

@Suppress("MagicNumber")
internal class ProfileFragment : Fragment() {

    /**
     * The view model is created lazily so that the factory is first read in onCreateView, after
     * onAttach has injected it.
     */
    private val viewModel: LogoutViewModel by lazy {
        ViewModelProvider(this, factory).get(LogoutViewModel::class.java)
    }

    /**
     * This view model is scoped to the activity, so one instance outlives this fragment's view and
     * any fragment asking the activity's provider can share it.
     */
    private val sharedViewModel: ProfileViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ProfileViewModel::class.java)
    }

    private val binding: ProfileBindingBase by ViewBindingFactory.create(this, LayoutIds.secondLayout)

    lateinit var navigator: ProfileCoordinator
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The current single-choice group. It stays empty until ordersState first succeeds, so until
     * then onCheckedChanged only locks the tapped box and onViewStateRestored does nothing.
     */
    private var checkBoxes: List<CheckBox> = emptyList()

    private val toolbar: Toolbar
        get() = binding.transientToolbar.toolbar

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.transientToolbar.toolbar) {
            inflateMenu(MenuIds.menu)
            setNavigationIcon(DimenIds.itemDimen)
            setOnMenuItemClickListener(this@ProfileFragment::onToolbarMenuItemClick)
            setNavigationOnClickListener(this@ProfileFragment::onNavigationClick)
        }
        binding.transientToolbar.setTitle(getString(StringIds.titleString))

        if (savedInstanceState == null) {
            // showProfile runs only on first creation, not after the fragment is recreated from
            // saved state.
            navigator.showProfile(this)
        }

        binding.setOnCheckedChangeListener(this::onCheckedChanged)

        viewModel.ordersState.observe(viewLifecycleOwner, Observer {
            if (it.status == LoadState.SUCCESS) {
                // When data is true, the panel with three boxes and three filter labels is used.
                // False or null selects the two-box panel, so data == null falls to the else
                // branch.
                val canAdd = it.data == true

                if (canAdd) {
                    // On first creation the panel's first box is checked and locked as the
                    // default. On recreation the restored checked state is kept.
                    if (savedInstanceState == null) {
                        with(binding.buttonsPanel.first) {
                            isChecked = true
                            isEnabled = false
                        }
                        checkBoxes.firstOrNull { cb -> cb.isChecked }?.apply {
                            isEnabled = false
                        }
                    }
                    checkBoxes = listOf(
                        binding.buttonsPanel.first,
                        binding.buttonsPanel.second,
                        binding.buttonsPanel.third
                    )
                    // A box is enabled only while unchecked, so the selected box cannot be cleared
                    // by tapping it again.
                    checkBoxes.forEach { cb -> cb.isEnabled = !cb.isChecked }
                    binding.setItems(
                        listOf(
                            getString(StringIds.filterAll),
                            getString(StringIds.filterNew),
                            getString(StringIds.filterDone)
                        )
                    )
                } else {
                    if (savedInstanceState == null) {
                        with(binding.twoButtonsPanel.firstCheckBox) {
                            isChecked = true
                            isEnabled = false
                        }
                        checkBoxes.firstOrNull { cb -> cb.isChecked }?.apply {
                            isEnabled = false
                        }
                    }
                    checkBoxes = listOf(
                        binding.twoButtonsPanel.firstCheckBox,
                        binding.twoButtonsPanel.secondCheckBox
                    )
                    checkBoxes.forEach { cb -> cb.isEnabled = !cb.isChecked }
                    binding.setItems(
                        listOf(
                            getString(StringIds.filterAll),
                            getString(StringIds.filterDone)
                        )
                    )
                }
            }
        })
        // ShowError shows its message only when the event returns content. LoggedOut and Cancelled
        // both show the logout toast and finish the activity. The application context is used
        // because the activity finishes right after.
        viewModel.logoutState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is LogoutState.Effect.ShowError -> {
                    it.errorEvent.getContentIfNotHandled()?.let { message ->
                        Toast
                            .makeText(requireContext(), message, Toast.LENGTH_LONG)
                            .show()
                    }
                }
                LogoutState.Effect.LoggedOut, LogoutState.Effect.Cancelled -> {
                    Toast
                        .makeText(
                            requireContext().applicationContext,
                            StringIds.loggedOutMessage,
                            Toast.LENGTH_SHORT
                        )
                        .show()
                    requireActivity().finish()
                }
                LogoutState.Idle -> {
                }
            }

            toolbar.menu.findItem(IdIds.logout).isEnabled = it != LogoutState.Idle
        })
        sharedViewModel.state.observe(viewLifecycleOwner, Observer(this::onNavigationEvent))

        // These flags let the toolbar lay out under the status bar, and the listener adds the
        // inset as padding.
        with(binding.transientToolbar.root) {
            systemUiVisibility = systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

            // Push the toolbar below the status bar while keeping its original top padding.
            val topPadding = paddingTop
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
                insets.also {
                    // An inset of zero leaves the current padding as it is.
                    if (it.systemWindowInsetTop > 0) {
                        setPadding(paddingLeft, topPadding + it.systemWindowInsetTop, paddingRight, paddingBottom)
                    }
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Restored check states arrive here, so enabled is derived again to keep the restored
        // choice locked. If the list is still empty, the ordersState observer does this when it
        // fills the list.
        checkBoxes.forEach { cb -> cb.isEnabled = !cb.isChecked }
    }

    private fun onToolbarMenuItemClick(item: MenuItem) = when (item.itemId) {
        IdIds.logout -> {
            viewModel.logout()

            // RESULT_OK is set right after logout is requested, before any logoutState arrives.
            // Only the logout item consumes the click.
            requireActivity().setResult(Activity.RESULT_OK)

            true
        }
        else -> false
    }

    private fun onNavigationClick(view: View) {
        // The navigation icon goes through the activity's back handling, which pops the child back
        // stack first.
        requireActivity().onBackPressed()
    }

    // The check boxes act as a single-choice group: the checked one is locked, the others are reset.
    private fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Unchecks are ignored, including those made by the loop below, so only the tapped box
        // drives the group.
        if (!isChecked) return

        button.isEnabled = false
        checkBoxes.forEach { cb ->
            if (cb != button) {
                cb.isChecked = false
                cb.isEnabled = true
            }
        }

        // Boxes from both panels are matched, whichever panel is current. The first boxes reset
        // the selection, the last boxes clear it, and only the three-box panel offers selectAll.
        when (button) {
            binding.buttonsPanel.first -> sharedViewModel.resetSelection()
            binding.buttonsPanel.second -> sharedViewModel.selectAll()
            binding.buttonsPanel.third -> sharedViewModel.clearSelection()
            binding.twoButtonsPanel.firstCheckBox -> sharedViewModel.resetSelection()
            binding.twoButtonsPanel.secondCheckBox -> sharedViewModel.clearSelection()
        }
    }

    private fun onNavigationEvent(event: Event<ProfileEvent>) {
        // LiveData sends its last value again to each new view observer. Only a non-null result
        // here reaches the navigator.
        val content = event.getContentIfNotHandled()

        if (content != null) {
            when (content) {
                ProfileEvent.ResetSelection -> navigator.resetSelection(this)
                ProfileEvent.SelectAll -> navigator.selectAll(this)
                is ProfileEvent.SelectItem -> navigator.selectItem(this, content.id, content.hash)
                ProfileEvent.ClearSelection -> navigator.clearSelection(this)
            }
        }
    }
}
