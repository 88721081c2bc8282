/*
 * Runs the phone-entry step of login. onCreateView binds the layout to PhoneAuthViewModel and an
 * injected MovementMethod, and onViewCreated wires the title, listeners, insets and the
 * subscription to the view model's error events. Pressing the keyboard's Done action asks the view
 * model to request a code. The events it emits are dispatched in handle to go back, move to the
 * code screen through AuthFragmentDirections, or show a toast. The authMode navigation argument
 * selects the title and is passed unchanged to the code screen, together with the noAds flag from
 * the event.
 */
package ru.t1l.feature.login.ui.phone

import android.os.Bundle
import android.text.method.MovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.phone.PhoneAuthViewModel
import dagger.android.support.DaggerFragment
import app.ui.moveCursorToLastDigit
import app.ui.navigationBarHeight
import app.ui.observeEvent
import app.ui.setPaddingOrKeep
import app.ui.showToast
import app.ui.statusBarHeight
import javax.inject.Inject
import app.ui2.hideKeyboard
import pro.userx.UserX
import ru.t1l.feature.login.AuthFragmentArgs
import ru.t1l.feature.login.R
import databinding3.AgreementBinding as FragmentAuthBinding
import navevent.NavEvent as PhoneEvent
import ru.t1l.common.extension.dataBinding

class AuthFragment : DaggerFragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var movementMethod: MovementMethod

    private val binding: FragmentAuthBinding by dataBinding(R.layout.fragment_auth)

    private val viewModel: PhoneAuthViewModel by lazy {
        ViewModelProvider(this, factory).get(PhoneAuthViewModel::class.java)
    }

    private val navArgs by navArgs<AuthFragmentArgs>()

    private val onPhoneFocusChanged = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // Gaining focus posts the cursor move to the field's queue so it runs after the focus
            // change is processed; losing focus does nothing.
            binding.editText.post {
                showKeyboard()
            }
        }
    }

    private val onCloseClicked = View.OnClickListener {
        // activity is nullable, so a click after detach finishes nothing instead of throwing.
        activity?.finish()
    }

    private val onEditorAction = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            viewModel.requestCode()
            return@OnEditorActionListener true
        }
        false
    }

    private val applyInsets = OnApplyWindowInsetsListener { _, insets ->
        // root relative to status bar
        binding.root.setPaddingOrKeep(paddingTop = insets.statusBarHeight)
        // scroll view relative to navigation bar
        binding.scrollView.setPaddingOrKeep(paddingBottom = insets.navigationBarHeight)
        // The insets are returned rather than consumed, so child views still receive them.
        insets
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text =
            if (navArgs.authMode) getString(R.string.authModeTitle) else getString(R.string.codeModeTitle)
        binding.editText.onFocusChangeListener = onPhoneFocusChanged
        UserX.addSensitiveView(binding.editText)
        binding.closeButton.setOnClickListener(onCloseClicked)
        binding.editText.setOnEditorActionListener(onEditorAction)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, applyInsets)
        observeEvent(viewModel.errors, ::handle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Model and movement method are set before the root is returned, so the bindings are in
        // place when the view is attached.
        binding.setModel(viewModel)
        binding.setMovementMethod(movementMethod)
        return binding.root
    }

    private fun handle(event: PhoneEvent) {
        // Back is matched by equality, the other two events by type; any other event falls through
        // and is ignored.
        when {
            event == PhoneEvent.Back -> {
                requireActivity().onBackPressed()
            }
            event is PhoneEvent.NavigateNext -> {
                navigateToCode(event.noAds)
            }
            event is PhoneEvent.ShowMessage -> {
                showToast(event.text)
                // With autoClose the toast is shown and the screen is then left through the
                // activity's back handling.
                if (event.autoClose) requireActivity().onBackPressed()
            }
        }
    }

    private fun navigateToCode(noAds: Boolean) {
        // The keyboard is hidden before navigating so it does not stay open over the code screen.
        binding.editText.hideKeyboard()
        val authMode = navArgs.authMode
        // Example: an event with noAds true while authMode is true yields the arguments no_ads =
        // true and auth_mode = true.
        val action = AuthFragmentDirections.actionToCodeFragment(noAds, authMode)
        findNavController().navigate(action)
    }

    private fun showKeyboard() {
        val editText = binding.editText
        // Only the cursor position changes here; it is placed after the last digit.
        editText.moveCursorToLastDigit()
    }
}
