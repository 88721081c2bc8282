/*
 * Shows the info screen bound to a VersionViewModel and turns the model's one-off actions into
 * navigator calls. Dagger fills factory and navigator on attach. The view model is built lazily
 * from factory on first use in onCreateView and bound into the layout. Its action stream is then
 * observed for the view's lifetime, and each action goes through handle. The scroll view's bottom
 * padding grows with the window insets.
 */
package ru.t1l.feature.info.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import dagger.android.support.DaggerFragment
import ru.t1l.common.extension.dataBinding as create
import event.EventObserver
import app.ui2.setInsetsListener
import javax.inject.Inject
import app.navigation.NavigationCallbacks
import ru.t1l.feature.info.R
import app.ui.binding5.ListBinding as InfoLayoutBinding
import app.actions.Action as InfoEvent
import app.info.injection.VersionViewModel

class InfoFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: NavigationCallbacks

    /**
     * This is lazy so that factory is read only after injection, and the first access is in
     * onCreateView.
     */
    private val viewModel: VersionViewModel by lazy {
        ViewModelProvider(this, factory).get()
    }
    private val binding: InfoLayoutBinding by create(
        R.layout.info_layout,
    )

    /**
     * Each recognised action is forwarded to exactly one navigator call with the current context,
     * and any other action is ignored. CallPhone is matched by type because it carries a phone
     * value, and the rest are matched by equality.
     */
    private fun handle(model: InfoEvent) {
        if (model is InfoEvent.CallPhone) {
            navigator.onNotify(requireContext(), model.phone)
        } else if (model == InfoEvent.Back) {
            navigator.onResume(requireContext())
        } else if (model == InfoEvent.Retry) {
            navigator.onDestroy(requireContext())
        } else if (model == InfoEvent.Refresh) {
            navigator.onStop(requireContext())
        } else if (model == InfoEvent.Close) {
            navigator.onCreate(requireContext())
        } else if (model == InfoEvent.Logout) {
            navigator.onPause(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The starting bottom padding is captured once, so repeated inset changes replace each
        // other instead of stacking: with 16 here and insets of 48 the padding becomes 64, and a
        // later inset of 0 brings it back to 16.
        val padding = binding.scrollView.paddingBottom
        binding.scrollView.setInsetsListener(
            0,
            onInsetsChanged = { insets ->
                with(binding.scrollView) {
                    setPadding(paddingLeft, paddingTop, paddingRight, insets + padding)
                }
            },
            false,
            true,
        )

        with(viewModel) {
            getActions().observe(
                viewLifecycleOwner,
                EventObserver(::handle),
            )
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): InfoFragment =
            InfoFragment()
    }
}
