package app.menu.data

import app.data.region.Shop

interface MenuProvider {
        /**
         * Bit 0 of i set means shop was omitted and is passed as null; a non-null obj always
         * throws.
         */
    suspend fun getMenu(shop: Shop? = null): MenuData
}
