/*
 * Displays the selectable region list and reacts to the view model's outcomes. Dependencies are
 * injected in onAttach, after which the view model is created lazily from the injected factory.
 * onViewCreated wires the adapter, the retry button and the error view to the view model, observes
 * the region list and one-off effects, and pads the list and button for the bottom inset. A Custom
 * effect navigates onward with the return-result flag from arguments, and a Default effect shows
 * an error toast.
 */
package ru.t1l.feature.region.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ru.t1l.common.extension.FragmentBindingDelegate as ViewBindingFactory
import error.ErrorModel
import event.EventObserver
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.ui2.setInsetsListener
import region.RegionViewModel
import regionadapter.RegionAdapter
import app.region4.RegionChoice
import app.region4.RegionModel
import regionnavigation.RegionNavigator
import ru.t1l.feature.region.presentation.databinding.RegionFragmentLayoutBinding

class RegionListFragment : Fragment() {

    /**
     * The factory is only set after injection in onAttach, so viewModel must not be read before
     * that.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this, factory)[RegionViewModel::class.java] }
    private val viewModel: RegionViewModel by viewModelLazy

    private val adapter: RegionAdapter = RegionAdapter()

    private val binding: RegionFragmentLayoutBinding by ViewBindingFactory.create(
        this,
        R.layout.region_fragment_layout
    )

    /**
     * Missing arguments, such as a fragment built without newInstance, give false.
     */
    private val returnResultLazy = lazy(
        initializer = { arguments?.getBoolean(KEY_RETURN_RESULT) ?: false }
    )
    private val isReturnResult: Boolean by returnResultLazy

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var errorModel: ErrorModel
    @Inject
    lateinit var navigator: RegionNavigator

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so fields are ready before any later lifecycle
        // step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passed to the binding so layout expressions can read view model state.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setOnRegionSelected {
            viewModel.selectRegion(it)
        }

        // The retry button calls retry, while the error view's retry action calls reload; these
        // are two separate view model entry points.
        binding.retryButton.setOnClickListener {
            viewModel.retry()
        }
        errorModel.setRetryAction {
            viewModel.reload()
        }
        binding.errorView.setErrorModel(errorModel)

        viewModel.regions.observe(viewLifecycleOwner) { updateView(it) }
        // Effects pass through EventObserver before reaching onEffect, unlike regions, which go
        // straight to updateView.
        viewModel.effects.observe(viewLifecycleOwner, EventObserver { onEffect(it) })

        // The original values are captured once so every inset callback adds to them instead of
        // accumulating: padding 16 with inset 48 gives 64 on every call, not 112 on the second.
        val initialListBottomPadding = binding.recyclerView.paddingBottom
        val initialButtonBottomMargin = (binding.retryButton.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

        // Shift the list padding and the button margin by the bottom inset
        binding.recyclerView.setInsetsListener(0, {
            // Left, top and right padding are set to 0 here, replacing any values from the layout.
            binding.recyclerView.setPadding(0, 0, 0, initialListBottomPadding + it)
            binding.retryButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = initialButtonBottomMargin + it
            }
        }, false, true)
    }

    /**
     * Only Custom and Default are handled; any other value is ignored.
     */
    private fun onEffect(value: RegionChoice) {
        if (value == RegionChoice.Custom) {
            navigator.navigate(this, isReturnResult)
        } else if (value == RegionChoice.Default) {
            Toast.makeText(requireContext(), R.string.region_error, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun updateView(it: List<RegionModel>) {
        // Replaces the adapter's contents with the latest list emitted by regions.
        adapter.submitList(it)
    }

    companion object {

        private const val KEY_RETURN_RESULT = "ru.foodtaxi.feature.region.presentation.return_result"

        /**
         * Storing the flag in arguments lets it survive recreation, since the fragment manager
         * restores a fragment's arguments.
         */
        fun newInstance(returnResult: Boolean): RegionListFragment = RegionListFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_RETURN_RESULT, returnResult) }
        }
    }
}
