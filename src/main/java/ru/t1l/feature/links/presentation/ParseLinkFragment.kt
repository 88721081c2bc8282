/*
 * Shows the link-parsing screen backed by a RegionViewModel. It binds the model into the layout,
 * wires the error view's retry to reload regions, and reacts to screenState events. Messages
 * become toasts, OpenLink attaches the link through the router, and Idle or the toolbar's back
 * arrow detaches this fragment. The injected fields must be set before onCreateView, where the
 * lazy view model is first built.
 */
package ru.t1l.feature.links.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import dagger.android.support.DaggerFragment
import ru.t1l.common.extension.dataBinding as create
import error.ErrorModel
import event.EventObserver
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.region2.RegionViewModel
import app.navigation2.FragmentRouter
import ru.t1l.feature.links.R
import linksbinding.ParseLinkFragmentBinding
import app.effect.UiEffect as ParseLinkEvent
import app.ui.showToast

class ParseLinkFragment : DaggerFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var errorModel: ErrorModel

    @Inject
    lateinit var navigator: FragmentRouter

    private val viewModel: RegionViewModel by lazy {
        ViewModelProvider(this, factory).get()
    }
    private val binding: ParseLinkFragmentBinding by create(
        R.layout.parse_link_fragment,
    )

    /**
     * Events other than these three are ignored. ShowMessage and OpenLink are matched by type
     * because they carry data, and Idle is matched by equality.
     */
    private fun handle(event: ParseLinkEvent) {
        if (event is ParseLinkEvent.ShowMessage) {
            showToast(event.text)
        } else if (event == ParseLinkEvent.Idle) {
            navigator.detachFrom(this)
        } else if (event is ParseLinkEvent.OpenLink) {
            navigator.attachTo(this, event.link)
        }
    }

    /**
     * Injection runs before super.onAttach so that factory, errorModel and navigator are ready for
     * the later lifecycle steps.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A retry from the error view reloads regions through the same view model the layout is
        // bound to.
        errorModel.setRetryAction { viewModel.loadRegions() }

        with(binding) {
            toolbarLayout.toolbar.setNavigationOnClickListener(::onNavigationClick)
            toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            errorView.errorModel = errorModel
        }
        with(viewModel) {
            screenState.observe(
                viewLifecycleOwner,
                EventObserver(::handle),
            )
        }
    }

    companion object {

        private const val FRAGMENT_URL_PARSE = "parse_fragment_url"

        /**
         * The URL goes into the arguments bundle, which the system keeps when the fragment is
         * recreated.
         */
        fun newInstance(
            url: String,
        ): ParseLinkFragment {
            return ParseLinkFragment().apply {
                arguments = Bundle().apply {
                    putString(FRAGMENT_URL_PARSE, url)
                }
            }
        }
    }

    private fun onNavigationClick(view: View) {
        navigator.detachFrom(this)
    }
}
