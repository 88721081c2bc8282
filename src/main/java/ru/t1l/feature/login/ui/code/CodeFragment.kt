/*
 * Runs the SMS code entry screen: it binds CodeViewModel to the layout, shows the masked phone
 * number in the title and reacts to the state the view model emits. A code delivered through
 * SmsCodeViewModel's result event goes to the same CodeViewModel through enterCode. An error event
 * plays an animation on the code layout and shows a toast, and the entered code is cleared once
 * the animation ends. A loading event sets RESULT_OK on the activity and passes navigation to
 * NavigationHelper.
 */
package ru.t1l.feature.login.ui.code

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.nav2.CodeFragmentArgs
import dagger.android.support.DaggerFragment
import ru.t1l.common.extension.dataBinding
import event.EventObserver
import javax.inject.Inject
import app.navigation6.NavigationHelper
import pro.userx.UserX
import res.Animations
import res.LoginBindingIds
import res.Strings
import databinding3.CodeFragmentBinding as CodeLayoutBinding
import app.login.SmsCodeViewModel

class CodeFragment : DaggerFragment() {

    @Inject
    internal lateinit var navigator: NavigationHelper

    @Inject
    internal lateinit var factory: ViewModelProvider.Factory
    private val codeViewModel by lazy { ViewModelProvider(this, factory).get(CodeViewModel::class.java) }
    private val binding by dataBinding<CodeLayoutBinding>(LoginBindingIds.codeLayout)
    private val sharedViewModel by lazy { ViewModelProvider(this, factory).get(SmsCodeViewModel::class.java) }
    val navArgs by navArgs<CodeFragmentArgs>()

    /**
     * Events are read only while not loading; getContentIfNotHandled hands out each event once, so
     * a state re-delivered to a new observer does not repeat a toast or navigation.
     */
    private fun updateState(state: CodeViewModel.CodeModel) {
        if (!state.loading) {
            val event = state.event?.getContentIfNotHandled()
            when (event) {
                is CodeViewModel.UiEvent.LoadingEvent -> {
                    finishWithResult(event.isLoading)
                }

                is CodeViewModel.UiEvent.ErrorText -> {
                    playErrorAnimation()
                    showToast(event.text)
                }

                is CodeViewModel.UiEvent.TextMessage -> {
                    showToast(event.text)
                }

                null -> {}
            }

        }
    }

    private fun playErrorAnimation() {
        val animZoom = AnimationUtils.loadAnimation(requireContext(), Animations.codeError)
        animZoom.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // Clearing waits for the animation to end, so the rejected code stays visible while
            // the animation plays.
            override fun onAnimationEnd(animation: Animation) {
                codeViewModel.clearCode()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.codeLayout.startAnimation(animZoom)
    }

    private fun showToast(message: String?) {
        // A null message falls back to the generic default error string.
        Toast.makeText(context, message ?: getString(Strings.defaultError), Toast.LENGTH_SHORT).show()
    }

    /**
     * Sets RESULT_OK on the host activity, then lets NavigationHelper choose where to go from this
     * fragment.
     */
    private fun finishWithResult(finish: Boolean) {
        requireActivity().setResult(Activity.RESULT_OK)
        navigator.navigateToDestination(this)
    }

    private fun showPhone(phone: String) {
        binding.titleText.text = getString(Strings.phoneMessage, phone)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attaching the view model lets the layout's binding expressions read and call it.
        binding.setViewModel(codeViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        codeViewModel.state.observe(viewLifecycleOwner, ::updateState)
        codeViewModel.maskedPhone2.observe(viewLifecycleOwner, ::showPhone)
        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // Top padding follows the system window top inset, which keeps the toolbar below the
        // status bar when the host draws edge to edge.
        binding.toolbar.setOnApplyWindowInsetsListener { _, insets ->
            binding.toolbar.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }
        // Registers the code input layout with UserX as a sensitive view.
        UserX.addSensitiveView(binding.codeLayout)
        // EventObserver passes each code from the shared result once, and that code goes to
        // enterCode.
        sharedViewModel.result.observe(viewLifecycleOwner, EventObserver { code ->
            codeViewModel.enterCode(code)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // For REQUEST_LOGIN, NavigationHelper handles the post action whatever the result code
            // is.
            REQUEST_LOGIN -> navigator.handlePostAction(requireActivity())
        }
    }

    companion object {
        private const val REQUEST_LOGIN = 1
    }
}
