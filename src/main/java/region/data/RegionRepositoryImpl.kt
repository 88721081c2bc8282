package region.data

import app.data.region.Area
import app.data.region.Region
import app.data.region.RegionRepository
import app.data.region.Shop
import app.graphql.ShopQuery
import api.factory.RegionPreferences
import app.regions.RegionRepository as RegionRemoteDataSource
import app.retry.Retrier

class RegionRepositoryImpl(
    private val requestHelper: Retrier,
    private val regionLocalDataSource: RegionPreferences,
    private val regionRemoteDataSource: RegionRemoteDataSource,
) : RegionRepository {

    override suspend fun saveRegion(region: Region) {
        regionLocalDataSource.setRegion(region)
    }

    override suspend fun findNearestRegion(lat: Double, lon: Double, offset: Long): Shop? {
        return requestHelper.execute(1) {
            // Lookup uses the id of the region currently held in local preferences, so results
            // follow whichever region was saved last.
            regionRemoteDataSource.fetchAreaByCoordinates(region.id, lat, lon, offset)?.toRegionInfo()
        }
    }

    override suspend fun loadRegionByCode(code: String): Region =
        requestHelper.execute {
            RegionResponseMapper.toRegion(regionRemoteDataSource.fetchRegion(code).fragments.regionFields)
        }

    override suspend fun loadRegions(): List<Region> =
        requestHelper.execute {
            regionRemoteDataSource.fetchRegions().map { RegionResponseMapper.toRegion(it.fragments.regionFields) }
        }

    override suspend fun loadRegionById(regionId: Long): List<Area>? {
        return requestHelper.execute(1) {
            // Null entries and entries without area fields are dropped, so the list may be shorter
            // than the response.
            regionRemoteDataSource.fetchAreaList(region.id, regionId).mapNotNull { area ->
                area?.fragments?.areaFields?.let { RegionPolygonMapper.toArea(it) }
            }
        }
    }

    override val region: Region
        get() = regionLocalDataSource.region

    private fun ShopQuery.Data.toRegionInfo(): Shop? {
        // Returns null when either the region or its shop is absent.
        return region?.let { region ->
            region.getShop?.let { shop ->
                Shop(
                    id = shop.id,
                    name = shop.name.orEmpty(),
                    time = shop.delivery.time ?: 0,
                    isStop = shop.delivery.isStop ?: true,
                    regionId = region.id
                )
            }
        }
    }

}
