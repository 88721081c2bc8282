package app.menu.items

import app.ids4.ItemType
import app.list.ListItem

/**
 * Заголовок в карточке блюда с переключателями
 *
 * @param name - текст для отображения
 * @param list - список с переключателями
 */
data class DishHeaderItem(val name: String, val list : List<ToggleEntry>) : ListItem(ItemType.DISH_HEADER) {
    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is DishHeaderItem)
            return false
        if (name != item.name)
            return false
        if (list.size != item.list.size)
            return false
        // Entries are compared by position once the sizes match; checked is ignored, so flipping a
        // switch keeps the same item.
        for (i in list.indices) {
            if ((list[i].id != item.list[i].id) || (list[i].name != item.list[i].name))
                return false
        }
        return true
    }
}
