/*
 * Shows the basket orders screen by binding a view model, built by an injected factory, into a
 * data-bound layout whose orders and kits sections send child events back to that view model.
 * Injection runs on attach, before onCreateView binds the view model and onViewCreated sets up the
 * toolbar, event handling, insets and error retry. Each one-shot view model event becomes a
 * navigator call or a toast. The bottom inset is stored in a field so the insets callback and
 * updateMinHeight agree on the space the content must fill.
 */
package ru.t1l.feature.basket.orders.ui

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import ru.t1l.common.extension.FragmentBindingDelegate as ViewBindingFactory
import error.ErrorModel
import app.ui2.setInsetsListener
import javax.inject.Inject
import app.menu.OnMenuItemSelectedListener
import app.activity2.ActivityObserver
import app.resource.ids.BasketOrdersBindingIds
import app.resource.ids.DimenIds
import app.resource.ids.LayoutIds
import app.basket.databinding.OrdersFragmentBinding as BasketOrdersFragmentBinding
import dagger.android.support.AndroidSupportInjection
import app.ui.observeEvent
import app.ui.showToast

class BasketOrdersFragment : DaggerFragment() {

    companion object {
        /**
         * Stores the checkout flag in the fragment's arguments under "tag_checkout_init", so the
         * framework restores it when it recreates the fragment.
         */
        fun newInstance(checkoutInit: Boolean): BasketOrdersFragment {
            val fragment = BasketOrdersFragment()
            val bundle = Bundle()
            bundle.putBoolean("tag_checkout_init", checkoutInit)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: ActivityObserver

    @Inject
    lateinit var errorModel: ErrorModel

    @Inject
    lateinit var optionMenuHandler: OnMenuItemSelectedListener

    private val binding: BasketOrdersFragmentBinding by ViewBindingFactory.create(this, BasketOrdersBindingIds.bindingId)
    /**
     * Lazy because the factory is only set by injection in onAttach; the provider hands back the
     * same instance across configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory).get(BasketOrdersViewModel::class.java) }
    /**
     * The scroll view's original bottom padding plus the current inset; it stays zero until the
     * insets callback runs, so updateMinHeight uses the full scroll height before then.
     */
    private var bottomInset: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills the @Inject fields, which must happen before onCreateView first reads viewModel.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.inflateMenu(LayoutIds.layoutId)
        binding.toolbar.setOnMenuItemClickListener { item -> optionMenuHandler.onMenuItemSelected(item) }
        binding.emptyText.setOnClickListener { pulseBackground() }

        binding.availableKitsLayout
        // Both child layouts report to the view model and take their data from its cartActions and
        // kitsAdapter.
        binding.ordersLayout.onChildListener = viewModel
        binding.availableKitsLayout.onChildListener = viewModel
        binding.ordersLayout.list = viewModel.cartActions
        binding.availableKitsLayout.kits = viewModel.kitsAdapter
        // Sets the minimum content height once, after the first layout pass gives the scroll view
        // a real height, then detaches so it does not rerun on every layout.
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                updateMinHeight()
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        observeEvent(viewModel.events, ::handle)

        // Lifts the summary and the scroll content above the bottom inset, on top of the initial padding.
        val scrollView = binding.scrollView
        // Read once so repeated inset dispatches add to the original padding instead of stacking:
        // an initial 16 with an inset of 48 gives 64 every time, not 64 and then 112.
        val initialPadding = scrollView.paddingBottom
        scrollView.setInsetsListener(0, { inset ->
            bottomInset = initialPadding + inset
            val summaryRoot = binding.summaryLayout.root
            summaryRoot.setPadding(summaryRoot.paddingLeft, summaryRoot.paddingTop, summaryRoot.paddingRight, inset)
            scrollView.setPadding(scrollView.paddingLeft, scrollView.paddingTop, scrollView.paddingRight, bottomInset)
            updateMinHeight()
        }, false)

        // A retry from the error model reruns the view model's refresh, and the summary layout
        // shares that same error model.
        errorModel.setRetryAction(viewModel::refresh)
        binding.summaryLayout.setErrorModel(errorModel)
    }

    /**
     * requireActivity throws if an event arrives while the fragment is detached.
     */
    private fun handle(event: BasketOrdersViewModel.UiEvent) {
        when (event) {
            BasketOrdersViewModel.UiEvent.ShowProgress -> navigator.onActivityCreated(requireActivity())
            BasketOrdersViewModel.UiEvent.ShowCheckout -> navigator.onActivityDestroyed(requireActivity())
            BasketOrdersViewModel.UiEvent.ShowLogin -> navigator.onActivityStarted(requireActivity())
            is BasketOrdersViewModel.UiEvent.ShowToast -> showToast(event.message)
        }
    }

    private fun updateMinHeight() {
        // Keeps the content at least as tall as the visible area above the inset: a 1000 px scroll
        // view with a 64 px inset gives a 936 px minimum height.
        binding.contentLayout.minHeight = binding.scrollView.height - bottomInset
    }

    // Flashes the kits block by running its transition forward and back.
    private fun pulseBackground() {
        binding.availableKitsLayout.setBackgroundResource(DimenIds.thirdId)
        // The cast throws ClassCastException unless the resource set above is a transition
        // drawable.
        val drawable = binding.availableKitsLayout.background as TransitionDrawable
        drawable.startTransition(800)
        drawable.reverseTransition(800)
    }
}
