/*
 * Row model for a counter with increment and decrement callbacks and enable flags, compared by a
 * list diff callback.
 */
package app.ui.items

import app.phone.ListDiffCallback

data class CountModel(
    val count: Int,
    val onCountUp: () -> Unit,
    val onCountDown: () -> Unit,
    val countUpEnabled: Boolean = true,
    val countDownEnabled: Boolean = true,
) : ListDiffCallback.DiffItem {
    /**
     * Any two CountModels count as the same row, whatever their values.
     */
    override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
        return item is CountModel
    }

    /**
     * Callbacks are left out, so a new lambda alone does not trigger a rebind; only count or
     * enable flag changes do.
     */
    override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
        return item is CountModel &&
                count == item.count &&
                countUpEnabled == item.countUpEnabled &&
                countDownEnabled == item.countDownEnabled
    }
}
