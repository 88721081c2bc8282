/*
 * Shows the profile settings form, which is bound to SettingsViewModel through data binding. Field
 * edits go to the view model, and the screen renders the SettingsModel it publishes. Address rows
 * come from SettingsAdapter but are inflated by hand into layoutFooter whenever the adapter
 * reports a full change, and row removal goes back through onRemove. Date picking is driven by
 * one-shot view-model events, and the picker's result returns through DatePickerListener.
 * Injection in onAttach must happen before anything touches viewModel, adapter, navigator or
 * errorModel.
 */
package ru.t1l.feature.profile.settings.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ru.t1l.common.extension.dataBinding as viewBinding
import dagger.android.support.AndroidSupportInjection
import app.layout.handleVisibilityChange
import app.ui2.addDistinctTextListener
import app.ui2.limitLength
import app.ui2.makeFocusable
import app.ui2.setInsetsListener
import error.ErrorModel
import event.Event
import feature.datepicker.DatePickerController
import java.util.Date
import pro.userx.UserX
import ru.t1l.feature.profile.settings.R
import profile.settings.binding.ProfileSettingsBinding

class SettingsFragment : Fragment(), SettingsAdapter.ItemRemoveListener {

    /**
     * Forwards picker results to the view model; a dismissal passes null to setBirthDate.
     */
    class DatePickerListener(private val fragment: SettingsFragment) : DatePickerController.DatePickerListener {
        override fun onDateSelected(date: Date) {
            fragment.viewModel.setBirthDate(date)
        }

        override fun onDismiss() {
            fragment.viewModel.setBirthDate(null)
        }
    }

    /**
     * Set by AndroidSupportInjection in onAttach; reading any lateinit field before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is only read on first access, which comes after injection.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(SettingsViewModel::class.java)
    }

    private val binding by viewBinding<ProfileSettingsBinding>(R.layout.profile_settings)

    lateinit var adapter: SettingsAdapter

    lateinit var navigator: DatePickerController

    lateinit var errorModel: ErrorModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setColorSchemeResources(R.color.refresh_color_secondary, R.color.refresh_color_primary)
        adapter.listener = this
        // One-shot listener: it runs after the first layout pass and removes itself, so
        // handleVisibilityChange runs once. When activity is null the call is skipped, but the
        // listener is still removed.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                activity?.let {
                    handleVisibilityChange(
                        it,
                        view,
                        binding.layoutSettings
                    )
                }
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Only a full onChanged rebuilds the rows; finer-grained notifications such as item
        // removals do not call reloadItems.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                reloadItems()
            }
        })
        UserX.addSensitiveView(binding.inputViewEmail)
        binding.editViewBirthday.setOnClickListener(::onSaveClick)
        binding.inputViewPhone.setOnClickListener(::onNameClick)
        // Nickname input is capped at 50 characters, and each accepted value goes to setName.
        binding.inputViewNickname.limitLength(50, viewModel::setName)
        binding.inputViewNickname.makeFocusable()
        binding.inputViewEmail.addDistinctTextListener(viewModel::setEmail)

        // The scroll view's bottom inset is applied as the error panel's bottom margin; the layout
        // params are reassigned so the change triggers a new layout.
        binding.scrollView.setInsetsListener(
            binding.scrollView.paddingBottom,
            { bottomPadding ->
                (binding.userErrorRoot.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.bottomMargin = bottomPadding
                    binding.userErrorRoot.root.layoutParams = params
                }
            }
        )
        binding.layoutSettings.setOnClickListener(::onEmailClick)
        viewModel.state.observe(viewLifecycleOwner, ::updateData)
        viewModel.events.observe(viewLifecycleOwner, ::showDatePicker)
        // Retry on the error panel reloads the whole profile.
        errorModel.setRetryAction {
            viewModel.loadProfile()
        }
        binding.userErrorRoot.setErrorModel(errorModel)
    }

    override fun onRemove(position: Int, view: View) {
        // The row's position in the container is used for the view, the adapter and setGender
        // alike, so layoutFooter must keep adapter order, which reloadItems guarantees.
        val index = binding.layoutFooter.indexOfChild(view)
        binding.layoutFooter.removeViewAt(index)
        adapter.removeItem(index)
        viewModel.setGender(index)
    }

    // Rows are laid out directly in the container rather than in a RecyclerView.
    private fun reloadItems() {
        binding.layoutFooter.removeAllViews()
        for (index in 0 until adapter.itemCount) {
            // Every row uses view type 0 and the container as parent, and each holder is created
            // fresh on every rebuild.
            val holder = adapter.createViewHolder(binding.layoutFooter, 0)
            adapter.bindViewHolder(holder, index)
            binding.layoutFooter.addView(holder.itemView)
        }
    }

    private fun updateData(model: SettingsModel) {
        // Save, nickname and address rows are disabled while the model is loading.
        setFormEnabled(!model.loading)
        model.userModel?.addresses?.let {
            adapter.setItems(it)
        }
        // The message is consumed once, so re-observing the same model, for example after the view
        // is recreated, does not repeat the toast or navigation.
        model.event?.getContentIfNotHandled()?.let {
            when (it) {
                is SettingsMessage.ShowError -> {
                    Toast.makeText(requireContext().applicationContext, it.text, Toast.LENGTH_SHORT).show()
                }

                is SettingsMessage.Dismissed -> {
                    navigator.showIn(this)
                }
            }
        }
    }

    private fun showDatePicker(event: Event<SettingsViewModel.SettingsEvent>) {
        // An event already handled returns early, so the picker opens at most once per event.
        val state = event.getContentIfNotHandled() ?: return
        when (state) {
            is SettingsViewModel.SettingsEvent.OpenDatePicker -> {
                navigator.show(
                    parentFragmentManager,
                    DatePickerListener(this),
                    state.date
                )
            }
        }
    }

    private fun setFormEnabled(isEnabled: Boolean) {
        binding.buttonSave.isEnabled = isEnabled
        binding.inputViewNickname.isEnabled = isEnabled
        binding.layoutFooter.isEnabled = isEnabled
    }

    private fun onNameClick(view: View) {
        clearFocus()
    }

    private fun onEmailClick(view: View) {
        clearFocus()
    }

    private fun clearFocus() {
        // Clears focus from whatever view in this fragment's hierarchy holds it; with no view or
        // no focused child nothing happens.
        view?.findFocus()?.clearFocus()
    }

    private fun onSaveClick(view: View) {
        // The picker is requested first, and only then is the current input focus dropped.
        viewModel.openDatePicker()
        clearFocus()
    }
}
