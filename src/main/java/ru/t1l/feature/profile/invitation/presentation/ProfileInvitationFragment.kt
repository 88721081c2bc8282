/*
 * Shows the profile invitation screen by binding a view model into the inflated layout and turning
 * its share actions into navigation calls or a system text share of the link. Dagger fills the
 * injected fields before the view is created, so the lazily built view model can use the factory.
 * Events are observed for the view's lifetime through `EventObserver`, and the error layout's
 * retry action calls `reload` on the same view model.
 */
package ru.t1l.feature.profile.invitation.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import invitationui.ProfileInvitationViewModel as CheckoutViewModel
import dagger.android.support.DaggerFragment
import error.ErrorModel
import event.EventObserver
import app.profile.nav.FragmentLifecycleListener
import javax.inject.Inject
import ru.t1l.feature.profile.invitation.R
import ru.t1l.feature.profile.invitation.databinding.ProfileInvitationBinding
import app.share.ShareAction as ProfileInvitationEvent
import app.ui.shareText
import ru.t1l.common.extension.dataBinding as viewBinding

class ProfileInvitationFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var navigator: FragmentLifecycleListener
    @Inject
    lateinit var errorModel: ErrorModel
    /**
     * Built on first access, which happens in `onCreateView`; by then `DaggerFragment` has
     * injected `factory` during attach, so the lazy read does not hit an uninitialized lateinit.
     */
    private val viewModel: CheckoutViewModel by lazy {
        ViewModelProvider(this, factory).get(CheckoutViewModel::class.java)
    }
    private val binding: ProfileInvitationBinding by viewBinding(R.layout.profile_invitation)

    /**
     * Maps each share action to one reaction: three fixed cases go to the navigator with this
     * fragment, and `Share` hands its link to the text-share helper.
     */
    private fun handleEvent(shareAction: ProfileInvitationEvent) {
        when(shareAction) {
            ProfileInvitationEvent.Default -> navigator.onChangeLink(this)
            ProfileInvitationEvent.Empty -> navigator.onNothingToShare(this)
            ProfileInvitationEvent.Dismiss -> navigator.onUnauthorized(this)
            is ProfileInvitationEvent.Share -> requireContext().shareText(shareAction.link)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reading `viewModel` here is the first access, so this line creates the view model before
        // the layout's bindings need it.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with `viewLifecycleOwner` detaches the observer when the view is destroyed, so
        // a recreated view does not leave a second live observer.
        viewModel.events.observe(viewLifecycleOwner, EventObserver(::handleEvent))
        val errorLayout = binding.errorLayout
        // The retry lambda captures the view model, so pressing retry in the error layout triggers
        // a fresh load.
        errorModel.setRetryAction {
            viewModel.reload()
        }
        errorLayout.errorModel = errorModel
    }

    companion object {
        fun newInstance(): ProfileInvitationFragment = ProfileInvitationFragment()
    }
}
