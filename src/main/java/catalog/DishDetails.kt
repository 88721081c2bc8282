package catalog

/**
 * Told when the action button of a CatalogAdapter row (repeat the order) is tapped.
 */
interface DishDetails {
    fun onActionClick(key: Long, hash: String)
}
