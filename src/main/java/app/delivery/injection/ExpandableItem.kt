/*
 * Holds the texts of one collapsible card and its expanded flag, which starts collapsed.
 */
package app.delivery.injection

class ExpandableItem(
    private val pre: String,
    private val big: String,
    private val post: String,
    private val desc: String,
    private val footer: String,
    private var expanded: Boolean = false
) {

    fun getTitle() = big
    fun getDescription() = desc
    fun getFooter() = footer
    fun getLabel() = post
    fun getHeader() = pre

    fun isExpanded() = expanded

    /**
     * Called by the adapter's payload bind.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
