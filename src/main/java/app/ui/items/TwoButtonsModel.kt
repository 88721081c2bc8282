/*
 * Row model for two buttons, each with a title and an image resource id and a click handler, plus
 * an observable flag marking whether the first one is selected.
 */
package app.ui.items

import androidx.databinding.ObservableBoolean
import app.phone.ListDiffCallback

data class TwoButtonsModel(
    val selectedFirst: ObservableBoolean,
    val title1: Int,
    val image1: Int,
    val onClick1: () -> Unit,
    val title2: Int,
    val image2: Int,
    val onClick2: () -> Unit,
) : ListDiffCallback.DiffItem {
    override fun isSameItem(item: ListDiffCallback.DiffItem): Boolean {
        return item is TwoButtonsModel
    }

    /**
     * Reads selectedFirst's current value at diff time rather than comparing the objects. Click
     * lambdas are ignored, so only resource or selection changes count as new content.
     */
    override fun isContentSame(item: ListDiffCallback.DiffItem): Boolean {
        return item is TwoButtonsModel &&
                title1 == item.title1 &&
                image1 == item.image1 &&
                title2 == item.title2 &&
                image2 == item.image2 &&
                selectedFirst.get() == item.selectedFirst.get()
    }
}
