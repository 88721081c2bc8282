/*
 * Drives a category page: it loads the page through the repository in viewModelScope, builds its
 * sections with SectionBuilder and publishes the result as a Resource in state. Later changes to
 * sort type or child filter rebuild from the cached raw page, and the new items go out as one-shot
 * events while state stays as it was. Subcategory navigation and cart adds also read that cached
 * page, so they do nothing until a load has succeeded. On resume, if snapshots are enabled and the
 * factory returns a snapshot that differs from the last one, the page reloads.
 */
package ru.t1l.feature.page.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket2.BasketAddTracker
import app.basket2.BasketItem as BasketItem2
import app.basket2.CartModel
import builder.SectionBuilder
import event.Event
import app.menu.items.DishItem
import app.menu.items.ToggleEntry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.list.ListItem
import logging.Logger
import menu.IndexListener
import menu.SortOrder
import app.model2.PageResult
import catalogapi.PageLoader as PageRepository
import app.model3.Model as SectionModel
import app.phone.PredicateFactory
import app.state2.Resource

class CategoryPageViewModel(
	private val pageString: String,
	private val url: String,
	private var sortType: SortOrder?,
	private val pageRepository: PageRepository,
	private val basket: CartModel,
	private val addToCartUseCase: BasketAddTracker,
	private val viewCategoryAnalytics: IndexListener,
	private val showPrice: Boolean,
	private val showStock: Boolean,
	private val snapshotFactory: PredicateFactory,
	private val useSnapshots: Boolean,
) : ViewModel() {

	/**
	 * Raw page from the last successful load; it stays null until then, and the methods that need
	 * it return early.
	 */
	private var pageState: PageResult? = null
	/**
	 * Zero means no child filter; otherwise it holds the id of the checked ToggleEntry and is
	 * passed to SectionBuilder.
	 */
	private var sortMode: Int = 0
	private var resumed = false
	private var pageResult: SectionModel? = null
	private var loadJob: Job? = null

	private val mutableState = MutableLiveData<Resource<SectionModel>>()
	val state: LiveData<Resource<SectionModel>> = mutableState

	private val mutableEvents = MutableLiveData<Event<PageEvent>>()
	val events: LiveData<Event<PageEvent>> = mutableEvents

	/**
	 * Taken at construction, so the first resume compares against the state at creation time.
	 */
	private var lastSnapshot = snapshotFactory.create()

	/**
	 * Loading starts on creation, so state is already loading before any observer attaches.
	 */
	init {
		load()
	}

	/**
	 * Fires only while resumed and once a built result carries a category; it is called after
	 * builds and on resume, so whichever condition becomes true last triggers the report.
	 */
	private fun reportCategory() {
		if (resumed) {
			pageResult?.categoryModel?.let { category ->
				viewCategoryAnalytics.onIndexChanged(category.id)
			}
		}
	}

	/**
	 * With no page loaded, this only reports the category.
	 */
	private fun rebuildPage() {
		val page = pageState
		if (page != null) {
			val result = SectionBuilder(
				page = page,
				sortMode = sortMode,
				sortType = sortType,
				basket = basket,
				showPrice = showPrice,
				showStock = showStock,
			).build()
			pageResult = result
			mutableEvents.value = Event(PageEvent.UpdateFilterResult(result.items), true)
		}
		reportCategory()
	}

	fun showSubcategory(item: DishItem) {
		if (item.isStop) return
		val page = pageState ?: return
		// All dish ids of the matching category travel with the navigation event, together with
		// the tapped dish.
		val block = page.blocks.firstOrNull { it.category?.id == item.catId } ?: return
		val dishIds = block.category?.dishes?.map { it.id } ?: emptyList()
		mutableEvents.value = Event(PageEvent.NavigateToDish(item.id2, dishIds, item.catId), true)
	}

	fun load() {
		mutableState.value = Resource.loading()
		// Cancelling the previous job stops a stale response from overwriting a newer one; the
		// cancelled job ends in the CancellationException branch, which only logs.
		loadJob?.cancel()
		loadJob = viewModelScope.launch {
			try {
				val page = pageRepository.loadPage(pageString, url)
				pageState = page
				// A freshly loaded page is always built without a child filter.
				val result = SectionBuilder(
					page = page,
					sortMode = 0,
					sortType = sortType,
					basket = basket,
					showPrice = showPrice,
					showStock = showStock,
				).build()
				pageResult = result
				mutableState.value = Resource.success(result)
				reportCategory()
			} catch (e: CancellationException) {
				Logger.warning(e)
			} catch (e: Exception) {
				Logger.error(e)
				// A missing exception message becomes the text "null".
				mutableState.value = Resource.error(e.message.toString())
			}
		}
	}

	fun pause() {
		resumed = false
	}

	fun resume() {
		resumed = true
		reportCategory()
		if (useSnapshots) {
			val snapshot = snapshotFactory.create()
			// Compared with equals; an equal snapshot skips the reload.
			if (snapshot != lastSnapshot) {
				lastSnapshot = snapshot
				load()
			}
		}
	}

	fun setSortType(sortType: SortOrder) {
		this.sortType = sortType
		rebuildPage()
	}

	fun showItems(items: List<ListItem>) {
		items.forEach { item ->
			if (item is DishItem) {
				// Each dish item is mutated in place with its basket status; other list items pass
				// through unchanged.
				item.isAdded = basket.hasEmptyGroup(item.id2)
			}
		}
		mutableEvents.value = Event(PageEvent.UpdateDishAtBasket(items), true)
	}

	fun addToCart(item: DishItem) {
		val page = pageState ?: return
		val block = page.blocks.firstOrNull { it.category?.id == item.catId } ?: return
		// If the category or the dish cannot be found, the method returns silently without adding.
		val dish = block.category?.dishes?.firstOrNull { it.id == item.id2 } ?: return
		addToCartUseCase.add(
			BasketItem2(
				dish.id, dish.name, dish.price, dish.category, dish.basePrice,
				dish.price, dish.path, dish.tags, dish.url, dish.image,
				dish.weight, dish.volume
			)
		)
		item.isAdded = basket.hasEmptyGroup(item.id2)
		mutableEvents.value = Event(PageEvent.AnimateAdding("1", item))
	}

	fun setChildFilter(child: ToggleEntry) {
		// Example: checking the child with id 5 sets 5; unchecking any child sets 0, which gives
		// the unfiltered page.
		sortMode = when {
			child.checked -> child.id
			else -> 0
		}
		rebuildPage()
	}
}
