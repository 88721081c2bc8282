package app.menu.data

interface BasketItemFilter {
    /**
     * Picks which of the items stay, at most rotateCount of them.
     */
    fun filterItems(list: List<ItemCountSource>, rotateCount: Int): List<ItemCountSource>

    /**
     * A weighted item that also reports a count.
     */
    interface ItemCountSource : WeightedPicker.WeightedItem {
        val count: Int
    }
}
