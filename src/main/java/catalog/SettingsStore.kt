package catalog

/**
 * Told when a CatalogAdapter row itself (the order) is tapped.
 */
interface SettingsStore {
    fun onItemClick(key: Long, hash: String)
}
