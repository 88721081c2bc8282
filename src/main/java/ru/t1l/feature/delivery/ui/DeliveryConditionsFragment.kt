/*
 * Lists delivery options in a staggered grid, building one adapter from a pair of prices that
 * BannerViewModel loads. onViewCreated configures the grid, observes banners and wires the error
 * layout, whose retry reloads the same data, and onResume triggers a load each time the screen
 * comes back. Only a successful result with data replaces the adapter, and the fragment itself is
 * the click listener given to each adapter, so any click it forwards opens the delivery link. The
 * column count comes from a resource unless newInstance(tagCount) stored one in the arguments.
 */
package ru.t1l.feature.delivery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ru.t1l.common.extension.dataBinding as viewBinding
import dagger.android.support.DaggerFragment
import app.delivery.injection.BannerAdapter
import app.delivery.injection.BannerViewModel
import app.delivery.injection.ExpandableItem
import navigation.DeliveryNavigator
import core.pair.IntPair
import error.ErrorModel
import javax.inject.Inject
import app.state2.LoadState
import app.state2.Resource as LoadingData
import ru.t1l.feature.delivery.BuildConfig
import ru.t1l.feature.delivery.R
import deliverybinding.DeliveryFragmentBinding2 as DeliveryFragmentBinding
import app.ui2.setInsetsListener

class DeliveryConditionsFragment : DaggerFragment(), View.OnClickListener {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var navigator: DeliveryNavigator
    @Inject
    lateinit var errorModel: ErrorModel
    private val viewModel by lazy { ViewModelProvider(this, factory)[BannerViewModel::class.java] }
    private val binding: DeliveryFragmentBinding by viewBinding(R.layout.delivery_fragment)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding
        .also { binding -> binding.setViewModel(viewModel) }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootViewSpan = resources.getInteger(R.integer.delivery_span_count)
        // The argument wins over the resource: newInstance(3) gives 3 columns, while newInstance()
        // leaves arguments null and the resource value is used. This key must match
        // TAG_COUNT_BUNDLE_KEY, which newInstance uses to write it.
        val tagCount = arguments?.getInt("tag_count", rootViewSpan) ?: rootViewSpan
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(tagCount, StaggeredGridLayoutManager.VERTICAL)
            .apply {
                // With GAP_HANDLING_NONE the layout manager does not move items to close gaps
                // between columns.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                isItemPrefetchEnabled = false
            }
        viewModel.banners.observe(viewLifecycleOwner, ::updateViews)
        binding.errorLayout.apply {
            // Retry reloads banners, the same call onResume makes.
            this@DeliveryConditionsFragment.errorModel.setRetryAction { viewModel.loadBanners() }
            setErrorModel(this@DeliveryConditionsFragment.errorModel)
        }
        // The callback receives the bottom value and applies it as bottom padding of the error
        // layout root, leaving the other sides at 0.
        binding.recyclerView.setInsetsListener(0, { bottom ->
            binding.errorLayout.root.setPadding(0, 0, 0, bottom)
        }, true)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadBanners()
    }

    private fun updateViews(data: LoadingData<IntPair>) {
        when (data.state) {
            // Loading, error and any other states leave the current adapter in place; each success
            // builds a fresh adapter from the new prices.
            LoadState.SUCCESS -> data.data?.let { binding.recyclerView.adapter = bindConditions(it) }
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter, which holds this fragment as its listener, keeps the RecyclerView
        // from referencing the fragment after its view is destroyed.
        binding.recyclerView.adapter = null
    }

    private fun bindConditions(prices: IntPair): BannerAdapter {
        val items = mutableListOf<ExpandableItem>()
        // Order is fixed: the first price goes to the fast option, the second to the standard one.
        items.add(
            ExpandableItem(
                big = getString(R.string.delivery_title_fast),
                post = prices.first.toString(),
                desc = getString(R.string.delivery_description_fast),
                footer = getString(R.string.delivery_free_description_fast),
                pre = getString(R.string.delivery_image_url)
            )
        )
        items.add(
            ExpandableItem(
                big = getString(R.string.delivery_title),
                post = prices.second.toString(),
                desc = getString(R.string.delivery_description),
                footer = getString(R.string.delivery_free_description),
                pre = getString(R.string.delivery_image_url_p)
            )
        )
        // The third option is added only for flavors whose name contains this substring, and its
        // post field holds a fixed string resource instead of a price.
        if (BuildConfig.FLAVOR.contains("ollis")) {
            items.add(
                ExpandableItem(
                    big = getString(R.string.delivery_title_self),
                    post = getString(R.string.delivery_description_fast_price),
                    desc = getString(R.string.delivery_description_self),
                    footer = getString(R.string.delivery_description_self_address),
                    pre = getString(R.string.delivery_image_url_self)
                )
            )
        }
        return BannerAdapter(items, this)
    }

    override fun onClick(v: View) {
        // Every click routed here opens the same link, whichever item was tapped.
        return navigator.openDeliveryLink(requireContext())
    }

    companion object {

        fun newInstance() = DeliveryConditionsFragment()

        private const val TAG_COUNT_BUNDLE_KEY = "tag_count"

        fun newInstance(tagCount: Int) = DeliveryConditionsFragment().apply {
            val bundle = Bundle().apply { putInt(TAG_COUNT_BUNDLE_KEY, tagCount) }
            arguments = bundle
        }
    }
}
