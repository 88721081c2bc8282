/*
 * Fetches the current region's actions over GraphQL and turns the response into an Actions model.
 * The query is built with the region id read when convert is called, and the request runs inside
 * the Retrier's execute block. The response is mapped into filter tags and Action items. If the
 * region or its actions are missing, an IllegalStateException is thrown inside that block.
 */
package app.action3

import app.action.Action
import app.action.Actions
import app.data.region.RegionRepository
import app.graphql.ActionListQuery
import app.mapping.Converter
import app.retry.Retrier
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await

class ActionRepository(
    private val client: ApolloClient,
    private val requestHelper: Retrier,
    private val regionRepository: RegionRepository,
) : Converter {

    /**
     * The region id is read on each call, so a region change affects only later calls.
     */
    override suspend fun convert() = ActionListQuery(regionRepository.region.id).let { query ->
        requestHelper.execute {
            // await suspends until the Apollo response arrives.
            val response = client.query(query).await()
            response
                .data
                ?.region
                ?.actions
                ?.let { actions ->
                    Actions(filters = actions.filter.mapNotNull { filter ->
                        filter?.let { f ->
                            f.tag.rawValue
                        }
                    }, list = actions.list.mapNotNull { action ->
                        action?.let {
                            // Null actions are skipped, a missing image becomes an empty string,
                            // and null tags are left out of type.
                            Action(
                                id = it.id,
                                image = it.image?.jpegMobile2x ?: "",
                                type = it.tags.mapNotNull { tag -> tag?.rawValue },
                                url = it.url,
                            )
                        }
                    })
                }
                ?: throw IllegalStateException("action is null")
        }
    }
}
