/*
 * Settings screen whose layout is bound to a settings view model and which answers that model's
 * one-shot events. Injected fields are used only from view creation onward, after the Dagger
 * fragment has injected them. Notices from the model's auth-required stream either open a
 * confirmation dialog running a supplied action or tell the injected lifecycle callback about this
 * fragment. Settings are reloaded from the error layout's retry action and after a successful
 * result for request code 1, while every resume asks the model to check authentication.
 */
package ru.t1l.feature.settings.ui

import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import ru.t1l.common.extension.dataBinding
import dagger.android.support.DaggerFragment
import error.ErrorModel
import javax.inject.Inject
import app.ui.observeEvent
import app.recycler.LoadableScreenBinding as SettingsLayoutBinding
import uistate.Notice as ProfileSettingsEvent
import app.fragment.FragmentLifecycleCallback
import app.settings.SettingsViewModel
import settingsresources.SettingsIds

class SettingsFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var navigator: FragmentLifecycleCallback
    @Inject
    lateinit var errorModel: ErrorModel

    /**
     * Created on first access, so it needs the injected factory to be set by then.
     */
    private val viewModel: SettingsViewModel by lazy {
        ViewModelProvider(this, factory).get(SettingsViewModel::class.java)
    }
    /**
     * Inflated from the settings layout id; onCreateView returns its root.
     */
    private val binding: SettingsLayoutBinding by dataBinding(SettingsIds.settingsLayoutId)


    /**
     * The negative button has no listener, so it only closes the dialog; the action runs only on
     * the positive button.
     */
    private fun showDialog(message: String, action: () -> Unit) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, which ->
            onPositive(action, dialog, which)
        }
        builder.setNegativeButton("Отмена", null)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Runs the action and ignores which dialog and button fired it.
     */
    private fun onPositive(
        action: () -> Unit,
        dialog: DialogInterface,
        which: Int
    ) {
        action.invoke()
    }

    /**
     * Message shows its text with its action; Dismissed and Hidden notify the navigator of attach
     * and detach; every other notice is ignored.
     */
    private fun handle(event: ProfileSettingsEvent) {
        when (event) {
            is ProfileSettingsEvent.Message -> {
                showDialog(event.text, event.action)
            }
            is ProfileSettingsEvent.Dismissed -> navigator.onFragmentAttached(this)
            ProfileSettingsEvent.Hidden -> navigator.onFragmentDetached(this)
            else -> {}
        }
    }


    /**
     * Any other request code, or a cancelled result, leaves the current settings as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            viewModel.loadSettings()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is attached before the root is returned, so bound expressions see it at
        // once.
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen.
        viewModel.requireAuth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared error model is given a retry action that reloads settings before being
        // attached to the error layout.
        binding.errorLayout.setErrorModel(errorModel.also { it.setRetryAction { viewModel.loadSettings() } })
        observeEvent(viewModel.authRequired, ::handle)
    }

    companion object {
        @JvmStatic
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
