package builder

import app.basket2.CartModel
import app.list.ListItem
import app.menu.items.ContentItem
import app.menu.items.DishHeaderItem
import app.menu.items.DishItem
import app.menu.items.ImageItem
import app.menu.items.TitleItem
import app.menu.items.ToggleEntry
import app.model2.ItemType
import app.model2.PageResult
import app.model3.CategoryModel
import app.model3.Model
import app.model3.TitleModel
import app.phone.Quantity
import menu.SortOrder

/**
 * Turns a loaded page into its rows: a title and text for text blocks, an image for image blocks,
 * and for a category block its header (the sub-categories as toggles) and its dish cards. sortMode
 * is the id of the selected sub-category (0 for none): only dishes in it are listed. sortType
 * orders the dishes. showPrice shows the basket button with the page title; showStock shows the
 * text in the small font.
 */
class SectionBuilder(
    private val page: PageResult,
    private val sortMode: Int,
    private val sortType: SortOrder?,
    private val basket: CartModel,
    private val showPrice: Boolean,
    private val showStock: Boolean,
) {
    fun build(): Model {
        val items = mutableListOf<ListItem>()
        var categoryModel: CategoryModel? = null
        page.blocks.forEach { block ->
            when (block.type) {
                ItemType.TEXT -> {
                    if (block.name.isNotBlank()) items += TitleItem(block.name)
                    if (block.text.isNotBlank()) items += ContentItem(block.text, showStock)
                }
                ItemType.IMAGE -> if (block.image.isNotBlank()) items += ImageItem(block.image)
                ItemType.CATEGORY -> block.category?.let { category ->
                    val child = category.children.firstOrNull { it.id == sortMode }
                    if (categoryModel == null) {
                        categoryModel = CategoryModel(category.name, child?.name ?: "", category.url, category.id)
                    }
                    items += DishHeaderItem(
                        block.name.ifBlank { category.name },
                        category.children.map { ToggleEntry(it.id, it.name, it.id == sortMode) }
                    )
                    category.dishes
                        .filter { child == null || it.categories.contains(child.id) }
                        .let { dishes -> sortType?.let { order -> dishes.sortedWith { d1, d2 -> order.sort(d1, d2) } } ?: dishes }
                        .forEach { dish ->
                            items += DishItem(
                                dish.id,
                                dish.name,
                                dish.description,
                                dish.image,
                                dish.price,
                                dish.basePrice,
                                Quantity.of(dish.weight, dish.volume).toString(),
                                category.id,
                                basket.hasEmptyGroup(dish.id),
                                dish.isStop
                            )
                        }
                }
                else -> Unit
            }
        }
        return Model(TitleModel(page.title, showPrice), items, categoryModel)
    }
}
