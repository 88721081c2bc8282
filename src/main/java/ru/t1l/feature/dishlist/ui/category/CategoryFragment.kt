/*
 * Shows a menu of categories as a horizontal strip of tabs in a RecyclerView above a ViewPager of
 * pages, and keeps the two in step. Each non-null list that menuViewModel.state emits goes to
 * setupCategories, which builds both adapters from that list. Selecting a page highlights its tab
 * and smooth-scrolls the tab to the center, and tapping a tab switches the page. On the strip's
 * first layout pass, ScrollOnLayoutCallback hands OffsetLinearLayoutManager a pending scroll that
 * centers the active tab. Retrying from the error view reloads the menu.
 */
package ru.t1l.feature.dishlist.ui.category

import app.payment.payload.ActiveChangeListener
import app.payment.payload.CategoryListAdapter
import app.payment.payload.CategoryPagerAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.DaggerFragment
import app.dishlist.MenuViewModel
import error.ErrorModel
import ru.t1l.common.extension.FragmentBindingDelegate as ViewBindingFactory
import javax.inject.Inject
import menu.MenuItem as MenuItem2
import app.page.ResultViewModel
import res.DimenIds
import feature.dishlist.resources.DishListLayoutIds
import feature.dishlist.resources.MenuIds
import app.ui.binding4.ListBinding as CategoryMenuBinding
import app.phone.CenterSmoothScroller
import app.ui2.setInsetsListener

class CategoryFragment : DaggerFragment() {

    private val resultViewModel: ResultViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ResultViewModel::class.java)
    }
    private val binding: CategoryMenuBinding by ViewBindingFactory.create(this, DishListLayoutIds.CATEGORY_MENU)
    /**
     * Scoped to this fragment and built with the injected factory, so it must not be read before
     * onAttach has run injection.
     */
    private val menuViewModel: MenuViewModel by lazy { ViewModelProvider(this, factory).get(MenuViewModel::class.java) }

    private var activeItem: MenuItem2? = null

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    @Inject
    lateinit var errorModel: ErrorModel

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every @Inject field is set before any lifecycle
        // code reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onOptionsItemSelected is not called.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Selecting the back item is consumed here: it returns true and does nothing else, so
        // super never sees it.
        if (item.itemId == MenuIds.BACK) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is bound before root is returned, so the layout's expressions can read it
        // from the first draw.
        binding.setViewModel(menuViewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not just the first.
        menuViewModel.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes 0 when no item is active.
        outState.putInt("cat_id", activeItem?.id ?: 0)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            // The strip must use OffsetLinearLayoutManager, because setupCategories casts to it to
            // install the centering callback and skips that step for any other manager.
            layoutManager = OffsetLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(ItemSpacingDecoration(this))
        }

        menuViewModel.state.observe(viewLifecycleOwner) {
            // Only non-null data reaches setupCategories, and each emission rebuilds both
            // adapters.
            it.data?.also { setupCategories(it) }
        }

        binding.includedError!!.root.setInsetsListener(0)
        // Retry calls loadMenu, while onResume calls refresh.
        errorModel.setRetryAction { menuViewModel.loadMenu() }
        binding.includedError!!.errorModel = errorModel
    }

    private fun setupCategories(items: List<MenuItem2>) {
        // This is -1 when no item is marked active, and the same value is passed to the pager and
        // to the centering callback.
        val position = items.indexOfFirst { it.isActive }

        binding.pager.adapter = CategoryPagerAdapter(childFragmentManager, items)
        binding.pager.setCurrentItem(position, false)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Pager to strip: for example, swiping to page 3 selects tab 3 and scrolls it to the
            // center.
            override fun onPageSelected(position: Int) {
                (binding.recyclerView.adapter as? CategoryListAdapter)?.selectItem(position)
                val scroller = CenterSmoothScroller(requireContext()).apply { targetPosition = position }
                binding.recyclerView.layoutManager?.startSmoothScroll(scroller)
            }
        })

        val categoriesAdapter = CategoryListAdapter(items)
        categoriesAdapter.selectedListener = object : ActiveChangeListener {
            // Strip to pager: a negative position means nothing is selected and is ignored.
            override fun onActiveChanged(position: Int) {
                if (position > -1) {
                    binding.pager.currentItem = position
                    val scroller = CenterSmoothScroller(requireContext()).apply { targetPosition = position }
                    binding.recyclerView.layoutManager?.startSmoothScroll(scroller)
                }
            }
        }

        binding.recyclerView.adapter = categoriesAdapter

        // The spacing comes from the same resource ItemSpacingDecoration reads, so the centering
        // offset allows for the quarter-spacing left inset of middle tabs.
        val itemSize = resources.getDimensionPixelSize(DimenIds.ITEM_WIDTH)
        val itemSpacing = resources.getDimensionPixelSize(DimenIds.ITEM_SPACING)

        (binding.recyclerView.layoutManager as? OffsetLinearLayoutManager)?.setOnLayoutCompleteListener(
            ScrollOnLayoutCallback(
                (binding.recyclerView.layoutManager as? OffsetLinearLayoutManager)!!,
                position,
                this,
                itemSize,
                itemSpacing
            )
        )
    }

    companion object {

        /**
         * Stores the URL under "cat_url" and an int under "cat_id", the key onSaveInstanceState
         * also writes.
         */
        fun newInstance(url: String) =
                CategoryFragment().apply {
                    arguments = Bundle().apply {
                        putInt("cat_id", id)
                        putString("cat_url", url)
                    }
                }
    }
}
