/*
 * Shows one category page as a two-column grid, driven by CategoryPageViewModel's state and its
 * one-shot events. Taps in the list reach the fragment through per-type callbacks in
 * adapter.extraFactories and are forwarded to the view model. The view model's events come back
 * here and mutate adapter.items directly, by full replace, diff or single-row update. Setup has a
 * set order: listener exists between onAttach and onDetach, and extraFactories exists between
 * onViewCreated and onDestroyView. The two insets are combined into the list's bottom padding.
 */
package ru.t1l.feature.page.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketActivity2 as BasketHost
import dagger.android.support.DaggerFragment
import app.image.PageFragmentBinding
import ru.t1l.common.extension.dataBinding
import error.ErrorModel
import app.ui.binding2.ItemBinder
import app.ui2.setInsetsListener
import app.menu.items.DishHeaderItem
import app.menu.items.DishItem
import app.menu.items.ToggleEntry
import java.lang.ref.WeakReference
import javax.inject.Inject
import list.HashProvider as AdapterListener
import app.list.ListItem
import app.list.MixedPageAdapter
import app.list.PageListAdapter
import navigation.PageNavigator as Navigator
import menu.SortOrder
import app.page.ItemDiffCallback
import app.page.ResultViewModel
import app.page.TitleViewModel
import res.Dimens
import app.ids4.ItemType
import app.state2.LoadState as Status

class PageFragment : DaggerFragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var adapter: MixedPageAdapter
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var errorModel: ErrorModel

    /**
     * Last bottom inset reported by the insets listener; it is added to topInset in applyPadding.
     */
    private var bottomInset = 0
    /**
     * Header height when the title model shows the basket button, otherwise 0.
     */
    private var topInset = 0
    /**
     * Null when the activity is not a BasketHost or after detach; addToBasket calls are then
     * skipped.
     */
    private var listener: BasketHost? = null

    /**
     * Lazy because factory is injected only once the fragment is attached.
     */
    private val pageViewModel by lazy {
        ViewModelProvider(this, factory).get(CategoryPageViewModel::class.java)
    }

    private val binding: PageFragmentBinding by dataBinding(ItemType.PAGE_LAYOUT)

    /**
     * Activity-scoped, so the title set here is shared with the activity and its other fragments.
     */
    private val sharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TitleViewModel::class.java)
    }

    private val cartViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ResultViewModel::class.java)
    }

    /**
     * Holds the last tapped dish view without keeping it alive; it is empty until the first tap.
     */
    private var anchorViewRef: WeakReference<View> = WeakReference(null)

    /**
     * The basket host is called only while both the anchor view and the host still exist; the row
     * update runs in every case.
     */
    private fun onEvent(count: String, item: ListItem?) {
        anchorViewRef.get()?.let { listener?.addToBasket(count, it) }
        updateItem(item)
    }

    /**
     * Finds the first DishItem with the same id2, copies isAdded onto that adapter instance and
     * redraws only that row; for example, a match at index 3 leads to notifyItemChanged(3).
     * Non-dish items and unknown ids change nothing.
     */
    private fun updateItem(d: ListItem?) {
        (d as? DishItem)?.let { dish ->
            val index = adapter.items.indexOfFirst {
                it is DishItem && it.id2 == dish.id2
            }.takeIf {
                it > -1
            }
            index?.let { idx ->
                (adapter.items[idx] as? DishItem)?.isAdded = (d as DishItem).isAdded
                adapter.notifyItemChanged(idx)
            }
        }
    }

    private fun updateItems(list: List<ListItem>) {
        // The diff is calculated first, while adapter.items still holds the old contents.
        val diffResult = DiffUtil
            .calculateDiff(
                ItemDiffCallback(
                    newItems = list,
                    oldItems = adapter.items
                )
            )

        adapter.items.run {
            clear()
            addAll(list)
        }

        // Dispatch happens after the swap, so rows rebind from the new contents.
        diffResult.dispatchUpdatesTo(adapter)
    }

    private fun applyPadding() {
        // Both insets become bottom padding; for example, a header of 56 and an inset of 48 give
        // 104.
        binding.recyclerView.setPadding(0, 0, 0, topInset + bottomInset)
    }

    private fun refreshItems() {
        // Rebinds every row without moving any, for example after basket contents change.
        adapter.notifyItemRangeChanged(0, adapter.items.size)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = activity as? BasketHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.apply {
            setViewModel(this@PageFragment.pageViewModel)
            return root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.extraFactories = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        // The view model is paused before the superclass call, the reverse of onResume.
        pageViewModel.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val list = adapter.items

        // The current rows are pushed back only when there are some, so an empty adapter does not
        // overwrite the view model.
        if (list.size > 0) {
            pageViewModel.showItems(list)
        }

        pageViewModel.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            layoutManager = with(GridLayoutManager(requireContext(), 2)) {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Dishes take one of the two spans, so two share a row; every other type
                        // fills the whole row.
                        return when (this@PageFragment.adapter.getItemViewType(position)) {
                            ItemType.DISH -> 1
                            else -> 2
                        }
                    }
                }

                supportsPredictiveItemAnimations()

                this
            }

            var rowSpacing = resources.getDimensionPixelOffset(Dimens.ROW_SPACING)
            var topSpacing = resources.getDimensionPixelOffset(Dimens.TOP_SPACING)
            var itemSpacing = resources.getDimensionPixelOffset(Dimens.ITEM_SPACING)
            addItemDecoration(SpacingDecoration(topSpacing, rowSpacing, itemSpacing))
            // Zero change duration makes notifyItemChanged redraw a row without a crossfade.
            itemAnimator?.changeDuration = 0L
        }

        // Callbacks are keyed by the item class's simple name and cleared again in onDestroyView.
        adapter.extraFactories = mapOf(
            DishHeaderItem::class.java.simpleName to object : AdapterListener, PageListAdapter.SelectionListener {
                override fun select(item: ToggleEntry) {
                    pageViewModel.setChildFilter(item)
                }
            },
            DishItem::class.java.simpleName to object : AdapterListener, ItemBinder {
                override fun bind(view: View, item: DishItem) {
                    // The anchor is stored before addToCart, so a later AnimateAdding has a view
                    // to animate from.
                    anchorViewRef = WeakReference(view)
                    pageViewModel.addToCart(item)
                }

                override fun unbind(item: DishItem) {
                    pageViewModel.showSubcategory(item)
                }
            }
        )

        binding.recyclerView.adapter = adapter

        pageViewModel.state.observe(viewLifecycleOwner) {
            // Only SUCCESS is handled here: the rows are replaced wholesale and the title and
            // padding are updated.
            if (it.status == Status.SUCCESS) {
                it.data?.let { m ->
                    adapter.items.clear()
                    adapter.items.addAll(m.items)
                    adapter.notifyDataSetChanged()
                    topInset = if (m.titleModel.showBasketButton) resources.getDimensionPixelSize(Dimens.HEADER_HEIGHT) else 0
                    sharedViewModel.setTitle(m.titleModel)
                    applyPadding()
                }
            }
        }

        cartViewModel.data.observe(viewLifecycleOwner) {
            // Assumes the shared cart value is a SortOrder; any other type makes the cast throw.
            pageViewModel.setSortType(it as SortOrder)
        }

        pageViewModel.run {
            events.observe(viewLifecycleOwner){ p ->
                p.getContentIfNotHandled()?.let {
                    when (it) {
                        is PageEvent.AnimateAdding -> onEvent(it.count, it.item)
                        is PageEvent.UpdateFilterResult -> updateItems(it.list)
                        is PageEvent.UpdateDishAtBasket -> refreshItems()
                        is PageEvent.NavigateToDish -> {
                            navigator.openDish(
                                requireContext(),
                                it.id,
                                it.categoryIds,
                                it.catId
                            )
                        }
                    }
                }
            }
        }

        // insets
        binding.recyclerView.setInsetsListener(
            0,
            { inset ->
                bottomInset = inset
                // The stored inset is applied to the list, while the error layout gets the raw
                // inset alone.
                applyPadding()
                binding.errorLayout.root.setPadding(0, 0, 0, inset)
            },
            applyBottomPadding = false
        )

        // error
        errorModel.setRetryAction {
            // A retry from the error view reloads the page.
            pageViewModel.load()
        }

        binding.errorLayout.apply {
            errorModel = this@PageFragment.errorModel
        }
    }

    companion object {
        /**
         * The arguments are stored under the TAG_ keys; by default smallContent is false and
         * checkSnapshotOnResume is true.
         */
        fun newInstance(
            page: String,
            url: String,
            smallContent: Boolean = false,
            checkSnapshotOnResume: Boolean = true
        ): PageFragment {
            val fragment = PageFragment()
            val args = Bundle()
            args.putString(TAG_PAGE, page)
            args.putString(TAG_PAGE_URL, url)
            args.putBoolean(TAG_PAGE_SMALL_CONTENT, smallContent)
            args.putBoolean(TAG_PAGE_CHECH_SNAPSHOT_ON_RESUME, checkSnapshotOnResume)
            fragment.arguments = args
            return fragment
        }

        const val TAG_PAGE = "tag_page"
        const val TAG_PAGE_URL = "tag_page_url"
        const val TAG_PAGE_SMALL_CONTENT = "tag_page_small_content"
        const val TAG_PAGE_CHECH_SNAPSHOT_ON_RESUME = "tag_page_check_snapshot_on_resume"
    }

    class SpacingDecoration(private val topSpacing: Int, private val rowSpacing: Int, private val itemSpacing: Int) :
        RecyclerView.ItemDecoration() {
        /**
         * Counts the consecutive DISH items just before this one; an even count means the left
         * column. For example, with a header at position 4 and dishes at 5 to 7, position 7 has
         * two such items before it, so it starts a row.
         */
        private fun isFirstInRow(view: RecyclerView, child: View): Boolean {
            var position = view.getChildAdapterPosition(child)
            var numberOfPreviousItemsInCurrentRow: Int = 0
            while (true) {
                if (--position < 0) {
                    break
                }
                val type = view.adapter?.getItemViewType(position)

                if (type != null && type == ItemType.DISH) {
                    ++numberOfPreviousItemsInCurrentRow
                } else {
                    break
                }
            }

            return numberOfPreviousItemsInCurrentRow % 2 == 0
        }

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val holder = parent.getChildViewHolder(view)
            when (holder.itemViewType) {
                // Only a header at position 0 gets the top gap.
                ItemType.HEADER -> outRect.top = if (holder.adapterPosition == 0) topSpacing else 0
                ItemType.SECTION -> {
                    // A first section gets the full rowSpacing on top; others get half, which adds
                    // to the previous section's half bottom; for example, 16 gives 8+8.
                    outRect.top = rowSpacing / (if (holder.adapterPosition == 0) 1 else 2)
                    outRect.bottom = rowSpacing / 2
                }
                // The outer side gets full spacing and the inner side half, so the gap between
                // columns equals itemSpacing; for example, 12 gives 6+6. Nothing is set when
                // itemSpacing is 0.
                ItemType.DISH -> if (itemSpacing > 0) {
                    outRect.top = itemSpacing
                    val firstInRow = isFirstInRow(parent, view)
                    outRect.left = if (firstInRow) itemSpacing else itemSpacing / 2
                    outRect.right = if (firstInRow) itemSpacing / 2 else itemSpacing
                }
            }
        }
    }
}
