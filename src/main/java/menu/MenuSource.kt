package menu

import app.data.region.Shop

interface MenuSource {
        /**
         * Bit 0 of mask means shop was omitted and is passed as null. A non-null handler always
         * throws.
         */
    suspend fun getMenu(args: Shop? = null): List<CategoryListItem>
}
