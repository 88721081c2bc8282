/*
 * Trims a list of items by count: items with count 0 are fixed and are always kept, and items with
 * count 1 form a pool from which a weighted random subset is kept. When the pool is not empty, at
 * least one pooled item survives. Items keep their input order.
 */
package app.menu.data

class BannerRotator : BasketItemFilter {

    override fun filterItems(
        list: List<BasketItemFilter.ItemCountSource>,
        rotateCount: Int,
    ): List<BasketItemFilter.ItemCountSource> {
        val pickPool = list.filter { it.count == 1 }.toMutableList()
        val usedRotate = list.size - pickPool.size
        // With 5 items (2 fixed, 3 pooled) and rotateCount 3, usedRotate is 2 and totalCount is
        // min(max(3, 3), 5) = 3. That leaves pickCount = 1. An empty pool gives pickCount 0, so
        // pick is never called on it.
        val totalCount = minOf(maxOf(rotateCount, usedRotate + 1), list.size)
        val pickCount = totalCount - usedRotate
        val selectedItems = mutableListOf<BasketItemFilter.ItemCountSource>()

        // Select banners for display
        repeat(pickCount) {
            val selectedItem = WeightedPicker.pick(pickPool) as BasketItemFilter.ItemCountSource
            pickPool.remove(selectedItem)
            selectedItems.add(selectedItem)
        }

        // When limiting displayed banners remove non selected rotating banners
        var accRotation = usedRotate
        var accBanners = pickCount

        // The filter stops keeping anything once both counters reach zero. Because accRotation
        // starts at or above the number of fixed items, every fixed item is reached first.
        return list.asSequence().filter { browseItem ->
            if (accBanners > 0 || accRotation > 0) {
                if (browseItem.count.toInt() == 0) {
                    // Simple items are never removed
                    accRotation--
                    return@filter true
                } else if (selectedItems.firstOrNull { it == browseItem } != null) {
                    // Only the selected banner items from rotation are kept
                    accBanners--
                    return@filter true
                }
            }
            return@filter false
        }.toList()
    }
}
