/*
 * Base fragment that shows actions in a grid backed by ActionListViewModel. The subclass supplies
 * the view model factory, the error-state controller and the launcher used for item clicks.
 * Successful loads flow from the view model's state into DishListAdapter. A click passes the
 * Action to the launcher, and the controller's retry calls loadActions. Each resume asks the view
 * model to reload if the region changed.
 */
package ru.t1l.feature.actionlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app.action.Action
import app.cart.di.ActionListViewModel
import app.cart.di.ItemSpacingDecoration
import resource.ids2.LayoutIds
import app.list2.ItemListAdapter
import app.menu.ui2.DishListAdapter
import app.state2.LoadState

import error.ErrorModel
import listeners.Launcher
import app.ui.image.ActionListLayoutBinding
import ru.t1l.common.extension.FragmentBindingDelegate as ViewBindingFactory

abstract class AbstractListFragment : Fragment() {

        /**
         * Protected so subclasses can reach the views of the shared layout.
         */
        protected val binding: ActionListLayoutBinding by ViewBindingFactory.create(this, LayoutIds.secondLayout)
        /**
         * Created lazily on first use in onCreateView, so getViewModelFactory must already work at
         * that point, and the view model is scoped to this fragment.
         */
        private val viewModel by lazy {
            val factory = getViewModelFactory()
            ViewModelProvider(this, factory).get(ActionListViewModel::class.java)
        }
        /**
         * With a span count of 1 the grid shows a single column, and nothing here changes it.
         */
        private var spanCount = 1

        abstract fun getViewModelFactory(): ViewModelProvider.Factory
        abstract fun getStateController(): ErrorModel
        abstract fun getItemActionHandler(): Launcher

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Hands the view model to the layout so data-binding expressions can read it.
            binding.setViewModel(viewModel)
            binding.rv.layoutManager = GridLayoutManager(context, spanCount)
            binding.rv.addItemDecoration(ItemSpacingDecoration(requireContext()))
            return binding.root
        }

        override fun onResume() {
            super.onResume()
            // Runs on every resume, including after returning from a launched action.
            viewModel.refreshIfRegionChanged()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            val itemClickListener = object : ItemListAdapter.ItemClickListener {
                override fun onItemClick(view: View?, o: Any?) {
                    // A null view or a non-Action item throws here.
                    handleItemClick(view!!, o as Action)
                }

                fun handleItemClick(view: View, item: Action) {
                    getItemActionHandler().launch(view.context, item)
                }
            }

            val adapter = DishListAdapter()
            adapter.setOnItemClickListener(itemClickListener)
            binding.rv.adapter = adapter

            // Only successfully loaded, non-empty results reach the adapter
            viewModel.state.observe(viewLifecycleOwner) { resource ->
                if (resource.status == LoadState.SUCCESS) {
                    val state = resource.data
                    if (state != null) {
                        // Failed or loading states leave the previously shown items in place.
                        adapter.setItems(state as List<Action>)
                    }
                }
            }

            val controller: ErrorModel = getStateController()
            // Retry from the error layout triggers a fresh load through the view model.
            controller.setRetryAction { viewModel.loadActions() }
            // The error layout reads this controller to show state and offer retry.
            binding.errorLayout.errorModel = controller
        }
}
