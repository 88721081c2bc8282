package app.data.region

interface RegionSearchService {
    /**
     * The outcome is passed through the continuation, as with the repository calls.
     */
    suspend fun searchRegions(query: String)
}
