/*
 * Defines a dish card list item. Its areItemsTheSame compares every constructor field except
 * isAdded, so two cards that differ only in cart state count as the same item.
 */
package app.menu.items

import app.ids4.ItemType
import app.list.ListItem

/**
 * Карточка блюда
 */
data class DishItem(
    val id2: Int,
    val name: String,
    val desc: String,
    val image: String,
    val price: Int,
    val basePrice: Int,
    val weight: String,
    val catId: Int,
    var isAdded: Boolean, // добавлено ли в корзину
    val isStop: Boolean
) : ListItem(ItemType.DISH) {
    // isAdded намеренно не сравнивается
    override fun areItemsTheSame(item: ListItem): Boolean {
        // Any other ListItem subtype returns false before the field comparisons below read
        // item.id2 and the rest.
        if (item !is DishItem)
            return false
        return (id2 == item.id2)
                && (name == item.name)
                && (desc == item.desc)
                && (image == item.image)
                && (price == item.price)
                && basePrice == item.basePrice
                && weight == item.weight
                && (catId == item.catId)
                && (isStop == item.isStop)
    }
}
