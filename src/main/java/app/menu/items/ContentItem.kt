package app.menu.items

import app.ids4.ItemType
import app.list.ListItem

/**
 * Поле для отображения content в карточке блюда
 *
 * @param text - текст для отображения
 * @param smallText - если true, будет отображено маленьким шрифтом, если false - большим
 */
data class ContentItem(val text: String, val smallText : Boolean) : ListItem(ItemType.CONTENT) {
    /**
     * Data-class equals: the same item only when both text and smallText match.
     */
    override fun areItemsTheSame(item: ListItem): Boolean {
        return equals(item)
    }
}
