/*
 * Defines the rows of an address list for a list diff: a new-address button and address entries.
 * Each row tells the diff whether it is the same item as another and whether its shown content
 * matches.
 */
package app.home.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.phone.ListDiffCallback.DiffItem

sealed class AddressItem: DiffItem {
    data class NewAddressButton(
        val editMode: ObservableBoolean,
        val onClick: () -> Unit
    ): AddressItem() {
        override fun isSameItem(item: DiffItem): Boolean {
            return item is NewAddressButton
        }

        /**
         * Always true, so a diff never redraws the button. Changes to editMode reach the view
         * through the observable itself.
         */
        override fun isContentSame(item: DiffItem): Boolean {
            return true
        }
    }

    data class Address(
        val id: String,
        val title: String,
        val subtitle: ObservableField<String>,
        val selected: ObservableField<String?>,
        val editMode: ObservableBoolean,
        val isStop: ObservableBoolean,
        val onClick: () -> Boolean,
        val onDeleteClick: () -> Unit,
        val onLongClick: () -> Boolean
    ): AddressItem() {
        override fun isSameItem(item: DiffItem): Boolean {
            // Rows are matched by id. A non-Address casts to null and never matches.
            return (item as? Address)?.id == id
        }

        override fun isContentSame(item: DiffItem): Boolean {
            if (item !is Address) return false
            return item.title == title &&
                    item.subtitle == subtitle &&
                    item.selected === selected &&
                    item.editMode === editMode &&
                    item.isStop === isStop
        }
    }

}
