package app.update.model

interface DataMapper {
    /**
     * The result comes back as Object, so callers must cast it.
     */
    suspend fun map(): UpdateInfo
}
