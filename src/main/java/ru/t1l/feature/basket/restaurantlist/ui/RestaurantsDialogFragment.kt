/*
 * Shows a full-screen dialog that lists the restaurants held in CategoryViewModel's state and
 * records which row the user picks. Injection in onAttach supplies the factory and error model.
 * onCreateView binds the view model and sets the toolbar. onViewCreated starts observing state and
 * wires the error layout's retry. Each successful load builds a new RestaurantAdapter seeded with
 * the current selectedIndex, and the adapter reports a pick back through onRestaurantSelected,
 * which stores the index and closes the dialog.
 */
package ru.t1l.feature.basket.restaurantlist.ui

import app.restaurant.RestaurantAdapter
import app.restaurant.RestaurantSelectionListener as RestaurantListener
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.category.CategoryViewModel
import dagger.android.support.AndroidSupportInjection
import error.ErrorModel
import javax.inject.Inject
import app.restaurant.model.Restaurant
import app.state2.Resource
import app.state2.LoadState as Status
import restaurant.RestaurantItem
import ru.t1l.core.dialog.FullscreenDialogFragment
import ru.t1l.feature.basket.restaurantlist.R
import restaurantbinding.RestaurantsLayoutBinding
import ru.t1l.common.extension.dataBinding as viewBinding

class RestaurantsDialogFragment : FullscreenDialogFragment(), RestaurantListener {

    @Inject
    lateinit var errorModel: ErrorModel

    @Inject lateinit var factory: ViewModelProvider.Factory
    /**
     * Lazy, so the factory injected in onAttach is already set when onCreateView first reads the
     * view model.
     */
    private val viewModel: CategoryViewModel by lazy { ViewModelProvider(this, factory).get(CategoryViewModel::class.java) }

    private val binding: RestaurantsLayoutBinding by viewBinding(R.layout.restaurants_layout)


    private var dismissed = false

    /**
     * Index of the last picked row, 0 until a pick; every adapter built in updateDialog starts
     * from it.
     */
    private var selectedIndex = 0

    override lateinit var toolbar: Toolbar

    private var title = ""


    /**
     * Called by the adapter: the index is stored before the dialog closes, so it is in place for
     * any later rebuild.
     */
    override fun onRestaurantSelected(index: Int) {
        selectedIndex = index
        dismissed = true
        dialog?.dismiss()
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Has to run before onCreateView and onViewCreated, which read the lateinit factory and
        // errorModel and would throw if they were unset.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The lateinit toolbar gets its value here, so reading it earlier would throw.
        toolbar = binding.toppingToolbar
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)


        // Tied to viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { loadState -> updateRestaurants(loadState) }

        val errorLayout = binding.errorLayout
        // Retry only reloads. The new state reaches the list through the observer above.
        errorModel.setRetryAction { viewModel.loadCategories() }
        errorLayout.errorModel = errorModel
    }

    private fun updateRestaurants(resource: Resource<List<Restaurant>>) {
        // Loading and error states leave the current adapter and list as they are.
        if (resource.status == Status.SUCCESS) {
            updateDialog(resource)
        }
    }

    private fun updateDialog(resource: Resource<List<Restaurant>>) {
        // Null data skips the whole chain. Otherwise each restaurant becomes an item with its id,
        // name and work, and a new adapter replaces the old one.
        resource.data?.map { restaurant -> RestaurantItem(restaurant.id, restaurant.name, restaurant.work) }
                ?.run { binding.recyclerView.adapter = RestaurantAdapter(selectedIndex, this, this@RestaurantsDialogFragment) }
    }
}
