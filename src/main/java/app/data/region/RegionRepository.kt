package app.data.region

interface RegionRepository {
    suspend fun findNearestRegion(lat: Double, lon: Double, offset: Long): Shop?

    /**
     * This is the only call here without a continuation, and it returns directly.
     */
    val region: Region

    suspend fun loadRegionByCode(code: String): Region

    suspend fun loadRegionById(regionId: Long): List<Area>?

    suspend fun loadRegions(): List<Region>

    suspend fun saveRegion(region: Region)
}
