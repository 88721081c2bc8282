/*
 * Drives the splash animation from the view model's loading state and then routes to the next
 * screen. Each load state sets a state code and starts an animation with a shared completion
 * listener; when an animation ends, that code decides the next step. While loading, the loading
 * animation restarts itself; after success the model checks for updates; after an error the model
 * is asked to go to main. One-shot navigation events then open the start banner or the update
 * screen, or show the stored error with a retry.
 */
package ru.t1l.feature.splashscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ru.t1l.common.extension.dataBinding
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.DaggerFragment
import event.Event
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import navigation.Navigator
import ru.t1l.feature.splashscreen.SplashViewModel.SplashState
import ru.t1l.feature.splashscreen.databinding.SplashScreenLayoutBinding
import app.ui2.withBackgroundColor
import app.splash2.ResIdPair
import app.splash2.ResIdSingle
import app.splash2.ResIdString
import app.splash2.AnimationParams as SplashAnimationState
import app.state2.LoadState
import app.state2.Resource

class SplashScreenFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var splashScreenAnimator: SplashAnimation
    @Inject
    lateinit var navigator: Navigator

    /**
     * Starts at -1, which matches no code, so a completion before the first load state does
     * nothing.
     */
    private var state: Int = -1
    private var progress = 0f
    private var errorMessage: String? = null
    private val viewModel: SplashViewModel by lazy {
        ViewModelProvider(this, factory).get(SplashViewModel::class.java)
    }

    private val binding: SplashScreenLayoutBinding by dataBinding(ResIdPair.secondLayoutId)
    /**
     * Passing this listener again on PROGRESS repeats the loading animation until a later load
     * state changes the state code.
     */
    private val completionListener = object : SplashAnimation.OnCompleteListener {
        override fun onComplete() {
            when (state) {
                PROGRESS -> splashScreenAnimator.startWithListener(
                    binding.root, this,
                    SplashAnimationState(false, LoadState.LOADING)
                )
                PROGRESS_FINISHED -> viewModel.checkUpdate()
                ERROR -> viewModel.navigateToMain()
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so the factory and animator are ready before the view is
        // created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled with the view so no completion runs against a view that is gone.
        splashScreenAnimator.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The animator writes into outState before super saves it, and onViewCreated hands the
        // saved bundle back to it.
        splashScreenAnimator.restoreState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        splashScreenAnimator.start(view, savedInstanceState)
        viewModel.bannerLiveData.observe(viewLifecycleOwner) { onLoadState(it) }
        viewModel.navigationEvents.observe(viewLifecycleOwner) { onNavigation(it) }
    }

    /**
     * A null resource is ignored; otherwise the state code is set before the animation starts, so
     * its completion sees the new code.
     */
    private fun onLoadState(resource: Resource<*>?) {
        resource ?: return
        when (resource.state) {
            LoadState.LOADING -> {
                state = PROGRESS
                val animationState = SplashAnimationState(false, LoadState.LOADING)
                splashScreenAnimator.startWithListener(binding.root, completionListener, animationState)
            }
            LoadState.SUCCESS -> {
                state = PROGRESS_FINISHED
                val animationState = SplashAnimationState(false, LoadState.SUCCESS)
                splashScreenAnimator.startWithListener(binding.root, completionListener, animationState)
            }
            LoadState.ERROR -> {
                state = ERROR
                // Kept for showError, which runs later on a ProceedState event.
                errorMessage = resource.message
                val animationState = SplashAnimationState(false, LoadState.ERROR)
                splashScreenAnimator.startWithListener(binding.root, completionListener, animationState)
            }
        }
    }

    /**
     * Nothing is shown when no error message was stored; the snackbar stays until its retry action
     * is tapped.
     */
    private fun showError() {
        errorMessage?.let {
            Snackbar.make(view!!, it, Snackbar.LENGTH_INDEFINITE)
                .withBackgroundColor(ResIdSingle.layoutId)
                .setAction(getString(ResIdString.stringId)) { clicked -> retry(clicked) }
                .show()
        }
    }

    private fun onNavigation(event: Event<SplashState?>) {
        // Each event is handled once, so observing again after view recreation does not repeat
        // navigation.
        val navigationEvent = event.getContentIfNotHandled() ?: return
        when (navigationEvent) {
            is SplashState.NoUpdateState -> navigator.goToStartBanner(requireActivity())
            is SplashState.ProceedState -> showError()
            is SplashState.UpdateState -> navigator.goToUpdateScreen(requireActivity(), navigationEvent.needUpdate)
        }
    }

    /**
     * Restarts loading from zero progress; the view model's new load states drive the animation
     * again.
     */
    private fun retry(view: View) {
        progress = 0f
        viewModel.init()
    }

    companion object {
        /**
         * Codes stored in state and read by the completion listener.
         */
        private const val PROGRESS = 0
        private const val ERROR = 1
        private const val PROGRESS_FINISHED = 2
    }
}
