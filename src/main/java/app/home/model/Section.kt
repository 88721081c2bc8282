/*
 * Defines the home screen's section rows and how a list diff matches them. Any two Banners, or any
 * two Addresses, count as the same item, while menu tiles match by id. Banner and address sections
 * compare their nested item lists with an imported helper, so a change inside a list marks the
 * section's content as changed.
 */
package app.home.model

import app.phone.ListDiffCallback.DiffItem
import app.ui.areItemsEqual as areItemsTheSame
import event.Event

sealed class Section : DiffItem {

    data class Banner(
        val items: List<BannerItem>,
        var currentItem: Int = 0
    ) : Section() {
        override fun isSameItem(item: DiffItem): Boolean {
            return item is Banner
        }

        override fun isContentSame(item: DiffItem): Boolean {
            if (item !is Banner) return false
            return item.items.areItemsTheSame(items)
        }

        data class BannerItem(
            val id: String,
            val image: String,
            val onClick: () -> Unit
        ): DiffItem {
            override fun isSameItem(item: DiffItem): Boolean {
                return (item as? BannerItem)?.id == id
            }

            override fun isContentSame(item: DiffItem): Boolean {
                if (item !is BannerItem) return false
                // Only the image counts as content. onClick is ignored.
                return image == item.image
            }
        }
    }


    data class Menu2(
        val id: String,
        val title: String?,
        val image: String,
        val isLeftPosition: Boolean,
        val onClick: () -> Unit
    ): Section() {
        override fun isSameItem(item: DiffItem): Boolean {
            return (item as? Menu2)?.id == id
        }

        override fun isContentSame(item: DiffItem): Boolean {
            if (item !is Menu2) return false
            // isLeftPosition and onClick are left out, so changing only those does not redraw the
            // tile.
            return title == item.title &&
                    image == item.image
        }
    }

    data class Addresses(
        val items: List<AddressItem>,
        val scrollEvent: Event<Int>?
    ) : Section() {
        override fun isSameItem(item: DiffItem): Boolean {
            return item is Addresses
        }

        override fun isContentSame(item: DiffItem): Boolean {
            if (item !is Addresses) return false
            return item.items.areItemsTheSame(items)
        }
    }

}
