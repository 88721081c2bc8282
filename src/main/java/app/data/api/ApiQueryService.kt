package app.data.api

import android.graphics.drawable.Drawable
import kotlinx.coroutines.Deferred

interface ApiQueryService {
    /**
     * The outcome is passed through the continuation given with the query.
     */
    suspend fun queryRemote(query: String): Deferred<Drawable>
}
