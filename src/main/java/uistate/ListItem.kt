/*
 * Defines list rows that tell a diff when two rows are the same entry, by title or text, and when
 * their content changed.
 */
package uistate

import app.phone.ListDiffCallback.DiffItem

sealed class ListItem : DiffItem {

    data class Group(val title: String, val onClick: () -> Unit, val isExpanded: Boolean) : ListItem() {

        override fun isSameItem(item: DiffItem): Boolean {
            return item is Group && item.title == title
        }

        override fun isContentSame(item: DiffItem): Boolean {
            // Only the expanded state counts as content, so a new onClick lambda alone does not
            // mark the row changed.
            return item is Group && item.isExpanded == isExpanded
        }
    }

    class Checkbox(
            val text: String,
            checked: Boolean,
            private val onCheckedChanged: (isChecked: Boolean) -> Unit
    ) : ListItem() {

        var checked: Boolean = checked
            set(value) {
                // The guard fires the callback only on a real change; the constructor value goes
                // straight to the field and never fires it.
                if (field != value) {
                    field = value
                    onCheckedChanged(value)
                }
            }

        override fun isSameItem(item: DiffItem): Boolean {
            return item is Checkbox && item.text == text
        }

        override fun isContentSame(item: DiffItem): Boolean {
            return item is Checkbox && item.checked == checked
        }
    }
}
