/*
 * Shows one order's items, handles repeat-order outcomes and keeps the retry button and error
 * layout clear of the bottom system inset. `onAttach` injects dependencies and reads the order id
 * and hash from the arguments set by `newInstance`. The view model's `state` LiveData fills the
 * custom item list, and its `repeat` LiveData delivers one-shot results. These results end up as a
 * toast, a navigator call or a confirmation dialog. An insets listener updates layout params and
 * scroll padding each time insets are applied.
 */
package ru.t1l.feature.profile.order.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dialogs.AlertDialogHelper
import error.ErrorModel
import event.Event
import dagger.android.support.AndroidSupportInjection
import app.ui2.setInsetsListener
import javax.inject.Inject
import ordernav.OrderNavigator
import app.state2.LoadState
import app.state2.Resource
import ru.t1l.feature.profile.order.R
import app.binding.order.OrdersBinding as ProfileOrderFragmentLayoutBinding
import ru.t1l.common.extension.dataBinding as viewBinding

class OrderFragment : Fragment() {

    private var orderId: Long = 0L
    private var hash: String = ""
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var dialog: AlertDialogHelper
    @Inject
    lateinit var navigator: OrderNavigator
    @Inject
    lateinit var errorModel: ErrorModel
    private val viewModel: OrderViewModel by lazy {
        ViewModelProvider(this, factory).get(OrderViewModel::class.java)
    }
    private val binding: ProfileOrderFragmentLayoutBinding by viewBinding(R.layout.profile_order_fragment_layout)

    /**
     * Pops the back stack of the parent's child manager, which holds this fragment when it is
     * hosted as a child; with no parent fragment nothing happens.
     */
    private fun onBackClick(view: View) {
        parentFragment?.childFragmentManager?.popBackStack()
    }

    /**
     * Only `SUCCESS` with non-null data replaces the list, so loading or error states leave the
     * previously shown items in place.
     */
    private fun onItemsState(uiState: Resource<OrderViewModel.ViewModel>) {
        when(uiState.state) {
            LoadState.SUCCESS -> uiState.data?.let { binding.ordersList.items = it.model.items }
            else -> {}
        }
    }

    private fun onEvent(event: Event<OrderViewModel.RepeatState>) {
        // The content is taken through `getContentIfNotHandled`, and a null result falls into the
        // empty `else` branch, as does any unlisted state.
        when(val state = event.getContentIfNotHandled()) {
            is OrderViewModel.RepeatState.Failed -> {
                Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
            }
            OrderViewModel.RepeatState.Hidden -> {
                navigator.openBasket(this)
            }
            OrderViewModel.RepeatState.Available -> {
                navigator.repeatOrder(this)
            }
            is OrderViewModel.RepeatState.Unavailable -> {
                // An unavailable repeat still lets the user proceed: the dialog shows the message
                // and `hasItems`, and its action runs the same `repeatOrder` navigation as the
                // available case.
                dialog.showDialog(requireContext(),
                    state.message,
                    state.hasItems, action = {
                        navigator.repeatOrder(this)
                    })
            }
            else -> {}
        }
    }

    override fun onAttach(context: Context) {
        // This class extends plain `Fragment`, so injection is done by hand, and it happens before
        // `super.onAttach` so every `@Inject` field is set before anything else in the lifecycle
        // can read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Missing arguments fall back to `0L` and an empty hash instead of failing.
        orderId = arguments?.getLong("id") ?: 0L
        hash = arguments?.getString("hash") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setColorSchemeResources(
            R.color.primary, R.color.secondary
        )
        binding.emptyText.text = getString(R.string.order_title, arguments?.getLong("id", 0L) ?: 0L)
        binding.emptyText.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(context!!, R.drawable.ic_back),
            null,
            null,
            null
        )
        binding.emptyText.setOnClickListener(::onBackClick)
        viewModel.state.observe(viewLifecycleOwner, Observer(::onItemsState))
        viewModel.repeat.observe(viewLifecycleOwner, Observer(::onEvent))

        // The original bottom margin is captured once, outside the listener, so each inset pass
        // adds the inset to the base value instead of stacking. For example, a margin of 16 and an
        // inset of 48 give 64 every time.
        val margin = (binding.retryButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        binding.scrollView.setInsetsListener(binding.scrollView.paddingBottom, { bottom ->
            val scrollView = binding.scrollView
            val buttonLayoutParams = binding.retryButton.layoutParams as? ViewGroup.MarginLayoutParams
            if (buttonLayoutParams != null) {
                buttonLayoutParams.bottomMargin = margin + bottom
                binding.retryButton.layoutParams = buttonLayoutParams
                // The scroll content is padded by the button's new bottom margin plus its height,
                // so the last content can scroll above the button.
                scrollView.setPadding(
                    scrollView.paddingLeft,
                    scrollView.paddingTop,
                    scrollView.paddingRight,
                    buttonLayoutParams.bottomMargin + buttonLayoutParams.height
                )
            }

            val params = binding.errorLayout.root.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                // The error layout receives only the raw inset as its margin, with no base margin
                // added.
                params.bottomMargin = bottom
                binding.errorLayout.root.layoutParams = params
            }
        }, applyBottomPadding = false)

        errorModel.setRetryAction {
            viewModel.loadOrder()
        }
        binding.errorLayout.errorModel = errorModel
    }

    companion object {

        /**
         * Stores the id and hash under the same keys that `onAttach` reads back.
         */
        fun newInstance(id: Long, hash: String): OrderFragment {
            val args = Bundle().apply {
                putLong("id", id)
                putString("hash", hash)
            }
            val fragment = OrderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
