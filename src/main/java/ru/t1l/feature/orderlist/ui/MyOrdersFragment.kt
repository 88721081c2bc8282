/*
 * Shows the user's past orders in a list and turns the view model's state into list updates,
 * toasts, dialogs and progress changes on the host activity. Dagger fills the injected fields in
 * onAttach, and the view model is created lazily from the factory on first use in onCreateView.
 * onViewCreated wires the shared adapter, the state observer and the error-layout retry.
 * onDestroyView undoes that wiring. Taps on list rows open order details, and action taps ask the
 * view model to repeat an order, whose outcome returns through the same observed state.
 */
package ru.t1l.feature.orderlist.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation5.FragmentActivityCallbacks
import app.ui2.setInsetsListener
import catalog.CatalogAdapter
import catalog.DishDetails
import catalog.SettingsStore
import dialogs.AlertDialogHelper
import error.ErrorModel
import javax.inject.Inject
import app.state2.LoadState
import app.state2.Resource as LoadingData
import app.orderlist.databinding.OrderListBinding as MyOrdersLayoutBinding
import ru.t1l.feature.orderlist.ui.OrdersViewModel.ActionEvent
import ru.t1l.feature.orderlist.ui.OrdersViewModel.ViewState
import dagger.android.support.AndroidSupportInjection
import ru.t1l.common.extension.dataBinding
import ru.ollis.R

class MyOrdersFragment : Fragment(), DishDetails, SettingsStore {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var adapter: CatalogAdapter

    @Inject
    lateinit var myOrdersNavigator: FragmentActivityCallbacks

    @Inject
    lateinit var dialog: AlertDialogHelper

    @Inject
    lateinit var errorModel: ErrorModel

    /**
     * Built lazily, so the injected factory must already be set; onAttach injection runs before
     * the first access in onCreateView.
     */
    private val viewModel by lazy { ViewModelProvider(this, factory)[OrdersViewModel::class.java] }

    private val binding: MyOrdersLayoutBinding by dataBinding(R.layout.my_orders_layout)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills every @Inject field; any of them read before this call throws
        // UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is injected rather than built per view, so its listeners and the
        // RecyclerView link are cleared here. It then keeps no reference to this fragment or the
        // destroyed view.
        adapter.longClickListener = null
        adapter.clickListener = null
        binding.ordersRecyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is both the click and the long-click listener; clicks arrive as onItemClick
        // and onActionClick.
        adapter.clickListener = this
        adapter.longClickListener = this
        binding.ordersRecyclerView.apply {
            adapter = this@MyOrdersFragment.adapter
            layoutManager = LinearLayoutManager(this@MyOrdersFragment.context)
        }
        // Observing with viewLifecycleOwner ties the subscription to the view, which is rebuilt
        // after onDestroyView.
        viewModel.getOrdersState().observe(viewLifecycleOwner, ::updateData)
        // The padding from the layout is read once, before the insets listener can change it, so
        // it stays the base value.
        val paddingBottom = binding.ordersRecyclerView.paddingBottom
        binding.ordersRecyclerView.setInsetsListener(
            paddingBottom,
            onInsetsChanged = { spaceHeight ->
                (binding.errorLayoutBinding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.bottomMargin = spaceHeight
                    binding.errorLayoutBinding.root.layoutParams = it
                }
            }
        )
        with(binding.errorLayoutBinding) {
            // Retry on the error layout restarts the full history load, not a repeat-order
            // request.
            this@MyOrdersFragment.errorModel.setRetryAction { viewModel.loadOrders() }
            errorModel = this@MyOrdersFragment.errorModel
        }
    }

    override fun onItemClick(id: Long, hash: String) {
        myOrdersNavigator.openDetails(requireActivity(), id, hash)
    }

    override fun onActionClick(id: Long, hash: String) {
        viewModel.repeatOrder(id, hash)
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /**
     * Only SUCCESS resources reach the list here. Any other state only changes what the bound view
     * model shows.
     */
    private fun updateData(resource: LoadingData<ViewState>) {
        if (resource.state == LoadState.SUCCESS) {
            resource.data?.let { viewState ->
                adapter.setItems(viewState.items)
                // An event is acted on only when getContentIfNotHandled returns it, so a null
                // result skips the block.
                viewState.event?.getContentIfNotHandled()?.let { event ->
                    when (event) {
                        is ActionEvent.ErrorMessage -> {
                            showToast(event.message)
                        }
                        // Hides progress after an authorization failure from either loading or
                        // repeating.
                        ActionEvent.Failure -> {
                            myOrdersNavigator.hideProgress(requireActivity())
                        }
                        is ActionEvent.BasketConflict -> {
                            dialog.showDialog(
                                requireContext(),
                                event.message,
                                event.hasBasketItems()
                            ) {
                                // Progress is shown only if the user confirms the conflict dialog.
                                myOrdersNavigator.showProgress(requireActivity())
                            }
                        }
                        ActionEvent.Completed -> {
                            myOrdersNavigator.showProgress(requireActivity())
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = createWithBasketPadding()

        /**
         * The flag is stored in the arguments under "use_basket_btn_padding"; newInstance passes
         * true.
         */
        fun createWithBasketPadding(useBasketBtnPadding: Boolean = true): MyOrdersFragment {
            return MyOrdersFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("use_basket_btn_padding", useBasketBtnPadding)
                }
            }
        }
    }
}
