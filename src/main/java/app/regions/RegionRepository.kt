/*
 * Loads region data over GraphQL through one ApolloClient: the areas of a region, one region's
 * settings, the list of all regions, and shop data for a coordinate. Each method awaits its query
 * inside the caller's coroutine. The area and shop queries turn lastUpdate from milliseconds into
 * whole seconds, and a missing area list, region or region list ends in an exception.
 */
package app.regions

import app.graphql.AreaListQuery
import app.graphql.RegionListQuery
import app.graphql.RegionSettingsQuery
import app.graphql.ShopQuery
import app.retry.ResponseException
import app.retry.checkResponse
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await

class RegionRepository(
    private val apolloClient: ApolloClient
) {
    suspend fun fetchAreaList(region: String, lastUpdate: Long): List<AreaListQuery.Area> {
        // Whole seconds from milliseconds, e.g. 5500 becomes 5; zero or negative sends null, so no
        // update time is passed.
        val justUpdate = if (lastUpdate > 0) (lastUpdate / 1000).toInt() else null
        val query  = AreaListQuery(region, Input.fromNullable(justUpdate))
        val response = apolloClient.query(query).await()
        // The result goes through checkResponse first, and a null anywhere in data, region or
        // areas throws ResponseException.
        return response.checkResponse()
                .data?.region?.areas
            ?: throw ResponseException("area list is null")
    }

    suspend fun fetchRegion(regionId: String): RegionSettingsQuery.Data.Region {

        // The result skips checkResponse, and a null region surfaces as NullPointerException.
        return apolloClient.query(RegionSettingsQuery(regionId))
            .await().data?.region ?: throw NullPointerException("region is null")
    }

    suspend fun fetchRegions(): List<RegionListQuery.Region> {

        val regions = apolloClient.query(RegionListQuery()).await().data?.regions
            ?: throw NullPointerException("regions is null")

        // Null entries in the list are dropped.
        return regions.filterNotNull()
    }

    suspend fun fetchAreaByCoordinates(region: String,  lat: Double,  lon: Double, lastUpdate: Long): ShopQuery.Data? {
        val justUpdate = if (lastUpdate > 0) (lastUpdate / 1000).toInt() else null
        val query = ShopQuery(region, lat, lon, Input.fromNullable(justUpdate))
        // Unlike the other fetches, null data is returned to the caller rather than thrown.
        return apolloClient.query(query).await().checkResponse().data
    }
}
