package app.menu.items

import app.ids4.ItemType
import app.list.ListItem

/**
 * Поле для отображения изображения в карточке блюда
 *
 * @param image - uri изображения
 */
data class ImageItem(val image: String) : ListItem(ItemType.IMAGE) {
    /**
     * Items match only when the image uri is identical.
     */
    override fun areItemsTheSame(item: ListItem): Boolean {
        return equals(item)
    }
}
