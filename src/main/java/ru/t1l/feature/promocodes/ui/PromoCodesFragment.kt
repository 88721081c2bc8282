/*
 * Shows a list of promo codes backed by ListViewModel, with an error layout whose retry action
 * reloads the view model. The binding receives the view model in onCreateView. onViewCreated then
 * wires a new ItemListAdapter, the retry action and two LiveData observers. promoCodes updates the
 * adapter through OrdersConsumer, and events hand the fragment to the injected navigator when a
 * state is Empty.
 */
package ru.t1l.feature.promocodes.ui

import app.adapters.ItemListAdapter
import android.os.Bundle
import android.text.method.MovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import error.ErrorModel
import databinding.ErrorLayoutBinding as FragmentErrorLayout
import event.Event
import javax.inject.Inject
import app.fragment2.FragmentCallback
import promocode.PromoCodeState
import databinding2.ListFragmentBinding as PromocodesLayoutBinding
import ru.t1l.common.extension.dataBinding
import io.ListViewModel
import ru.ollis.R

class PromoCodesFragment : DaggerFragment() {
    companion object {
        fun newInstance() = PromoCodesFragment()
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var movementMethod: MovementMethod

    @Inject
    lateinit var navigator: FragmentCallback

    @Inject
    lateinit var errorModel: ErrorModel

    private val binding: PromocodesLayoutBinding by dataBinding(R.layout.promocodes_layout)

    /**
     * This is lazy, so the injected factory is read only on first use in onCreateView. The view
     * model is scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(ListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.setViewModel(viewModel)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ItemListAdapter()
        adapter.movementMethod = movementMethod
        binding.recyclerView.adapter = adapter

        val errorLayout: FragmentErrorLayout = binding.errorLayout

        errorModel.setRetryAction { viewModel.reload() }
        errorLayout.setErrorModel(errorModel)

        // The content is read through getContentIfNotHandled. Only an Empty state triggers
        // navigation; any other content is dropped.
        viewModel.events.observe(viewLifecycleOwner, ObserverAdapter<Event<PromoCodeState>> { event ->
            val action = event.getContentIfNotHandled()
            if (action is PromoCodeState.Empty) {
                navigator.handleFragment(this)
            }
        })

        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed, and a
        // recreated view gets its own adapter.
        viewModel.promoCodes.observe(viewLifecycleOwner, ObserverAdapter(OrdersConsumer(adapter)::accept))
    }
}
