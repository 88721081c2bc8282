/*
 * Compares diff-item lists index by index and flattens nullable lists.
 */
package app.ui

import app.phone.ListDiffCallback.DiffItem

internal fun List<DiffItem>.areItemsEqual(items: List<DiffItem>): Boolean {
    if (size != items.size) return false
    for (index in indices)
        if (!this[index].isContentSame(items[index]))
            return false

    return true
}

/**
 * A null list gives an empty list, and null items are dropped.
 */
fun <T : Any> List<T?>?.nonNullItems(): List<T> = this?.filterNotNull() ?: emptyList()
