/*
 * One option value with its selected and visibility flags.
 */
package app.dish

data class GroupItem(
    val value: String,
    val selected: Boolean,
    val isVisible : Boolean
)
