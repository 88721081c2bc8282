package catalogapi

import app.model2.PageResult

/**
 * Loads a category or action page of the current region (impl checkout.catalog.CatalogPageLoader).
 */
interface PageLoader {
    /** type is "category" or "action"; url names the page. */
    suspend fun loadPage(type: String, url: String): PageResult
}
