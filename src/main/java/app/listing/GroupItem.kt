/*
 * A heading row with type 1, so ItemAdapter renders it with a TextViewHolder.
 */
package app.listing

data class GroupItem(val name: String) : ListItem(1)
