/*
 * Polls a GraphQL endpoint for the current region's engineering mode and hands each result to
 * engineeringModeSource. startPolling launches a loop on the main dispatcher that calls
 * queryEngineeringMode and then waits. queryEngineeringMode runs queryRegion and passes the built
 * Region to update. It logs and swallows any exception, so one failed request does not end the
 * loop.
 */
package app.engineering

import android.util.Log
import app.data.region.RegionRepository
import app.engineering.EngineeringModeSource as RegionSource
import app.graphql.EngineeringModeQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class EngineeringModeRepository(
    private val client: ApolloClient,
    private val regionRepository: RegionRepository,
    private val engineeringModeSource: RegionSource,
) : CoroutineScope {

    /**
     * This getter is read on each access, so a launch uses whatever Dispatchers.Main returns at that
     * moment.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    /**
     * The region id is read anew on each query, so a change in regionRepository.region applies
     * from the next poll. The call throws on an errored response or a missing region. A null alert
     * becomes an empty string.
     */
    private suspend fun queryRegion() = with((client.query(EngineeringModeQuery(regionRepository.region.id)).await())) {
        if (hasErrors()) error("response has errors")
        data?.region?.let { region ->
            Region.create(
                region.fragments.engigeeringMode.engineeringMode.rawValue,
                region.fragments.engigeeringMode.engineeringModeAlert ?: ""
            )
        } ?: throw NullPointerException("region is null")
    }

    private suspend fun queryEngineeringMode() {
        try {
            val region = queryRegion()
            engineeringModeSource.update(region)
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "get mode error", e)
        }
    }

    /**
     * Each call launches another independent loop, and the returned Job is not kept. The delay
     * comes after the query, so the first request goes out at once.
     */
    fun startPolling(intervalMillis: Long) {
        launch {
            while (true) {
                queryEngineeringMode()
                delay(intervalMillis)
            }
        }
    }
}
