/*
 * Shows a screen with the name from the stored session token and leaves it through
 * NavigationHelper.handlePostAction on any of three triggers: a tap on the root view, a system
 * back press, or the view model's loading flag turning true. Each resume starts the view model's
 * loading and each pause cancels it. The loading observer and the back callback are both bound to
 * the view lifecycle.
 */
package ru.t1l.feature.login.ui.greetings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import app.loading.LoadingViewModel
import app.navigation6.NavigationHelper
import ru.t1l.feature.login.R
import databinding3.IconTextBinding as RegisterSuccessLayoutBinding
import auth2.SessionToken
import authstore.TokenStore
import ru.t1l.common.extension.dataBinding

class GreetingsFragment : DaggerFragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: NavigationHelper

    @Inject
    lateinit var tokenStore: TokenStore

    private val binding: RegisterSuccessLayoutBinding by dataBinding(R.layout.register_success_layout)

    private val viewModel: LoadingViewModel by lazy {
        ViewModelProvider(this, factory).get(LoadingViewModel::class.java)
    }

    /**
     * Every exit path in this fragment goes through navigateBack, so the post action is decided in
     * one place.
     */
    private val onRootClick = View.OnClickListener { navigateBack() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sessionToken = tokenStore.get()
        // The name is shown only when the stored payload is a UserToken; with no stored token or
        // another payload type, setValue receives null.
        val token = sessionToken?.payload as? SessionToken.UserToken
        binding.setValue(token?.name)
        binding.root.setOnClickListener(onRootClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The callback is enabled from the start and removed with the view lifecycle, so while the
        // view exists back presses run navigateBack instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
        // A false value is ignored; only true leaves the screen.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.startLoading()
    }

    override fun onPause() {
        // Pairs with startLoading in onResume, so leaving the foreground stops pending loading and
        // a later resume starts it again.
        viewModel.cancel()
        super.onPause()
    }

    private fun navigateBack() {
        navigator.handlePostAction(requireActivity())
    }
}
