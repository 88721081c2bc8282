package api

import model2.Order

interface ApiService {
    /**
     * Declared to return Object, so callers must cast the result themselves.
     */
    suspend fun request(id: Long, hash: String): Order?
}
