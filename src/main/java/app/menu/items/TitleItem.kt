package app.menu.items

import app.ids4.ItemType
import app.list.ListItem

/**
 * Заголовок в карточке блюда
 *
 * @param title - текст для отображения
 */
data class TitleItem(val title: String) : ListItem(ItemType.TITLE)  {
    /**
     * Items match only when the title text is identical.
     */
    override fun areItemsTheSame(item: ListItem): Boolean {
        return equals(item)
    }
}
