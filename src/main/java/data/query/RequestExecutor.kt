package data.query

import app.page2.StaticPage

interface RequestExecutor {
    /**
     * Continuation-passing call: the result may come back later through continuation rather than
     * as the return value.
     */
    suspend fun execute(parcelId: String): StaticPage
}
