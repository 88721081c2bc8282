/*
 * Shows an invitation-change bottom sheet bound to a ProfileViewModel and reacts to its state
 * events: Unauthorized closes the sheet, Empty opens the success screen through the navigator, and
 * Error shows a toast. Dagger injects the dependencies in onAttach, so the factory is set before
 * onCreateView first touches the lazy view model. As a HasAndroidInjector, the sheet also exposes
 * its injector to its children.
 */
package ru.t1l.feature.profile.changeinvitation.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.DispatchingAndroidInjector
import event.EventObserver
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import navigation.ProfileChangeInvitationNavigator
import app.profile2.ProfileViewModel
import ru.t1l.feature.profile.changeinvitation.databinding.ProfileChangeInvitationLayoutBinding
import app.profilestate.ProfileViewState as ProfileChangeInvitationEvent
import app.ui.showToast
import ru.t1l.common.extension.inflateBinding

class ProfileChangeInvitationFragment : BottomSheetDialogFragment(), HasAndroidInjector {

	@Inject
	lateinit var factory: ViewModelProvider.Factory
	@Inject
	lateinit var navigator: ProfileChangeInvitationNavigator
	@Inject
	lateinit var injector: DispatchingAndroidInjector<Any>

	private val binding by inflateBinding(
		ProfileChangeInvitationLayoutBinding::inflate
	)
	/**
	 * Scoped to this fragment; it needs the injected factory, so it must not be read before
	 * onAttach.
	 */
	private val viewModel by lazy { ViewModelProvider(this, factory)[ProfileViewModel::class.java] }

	override fun androidInjector(): AndroidInjector<Any> = injector

	companion object {
		fun newInstance() = ProfileChangeInvitationFragment()
	}

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach so every injected field is set before any later
		// lifecycle step uses it.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// Giving the binding the view model lets the layout read and call it directly.
		binding.viewModel = viewModel
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Tied to the view lifecycle so observation stops when the view is destroyed;
		// EventObserver hands the wrapped content to handleEvent.
		viewModel.state.observe(viewLifecycleOwner, EventObserver(::handleEvent))
	}

	private fun handleEvent(event: ProfileChangeInvitationEvent) {
		when (event) {
			ProfileChangeInvitationEvent.Unauthorized -> navigator.close(this)
			ProfileChangeInvitationEvent.Empty -> navigator.showSuccess(this)
			is ProfileChangeInvitationEvent.Error -> showToast(event.message)
		}
	}

}
