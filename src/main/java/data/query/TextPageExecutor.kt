package data.query

import app.data.region.RegionRepository
import app.graphql.TextPageQuery
import app.page2.StaticPage
import app.retry.checkResponse
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await

/**
 * Loads a static page of the current region by its url (offer, about, agreement, confidential):
 * the page's name is the title, the contents of its blocks the text.
 */
class TextPageExecutor(
    private val client: ApolloClient,
    private val regionRepository: RegionRepository
) : RequestExecutor {

    override suspend fun execute(parcelId: String): StaticPage {
        val response = client.query(TextPageQuery(regionRepository.region.id, parcelId)).await().checkResponse()
        val page = response.data?.region?.page ?: throw NullPointerException("page is null")
        return StaticPage(page.name, page.blocks.mapNotNull { it.content }.joinToString("\n"))
    }
}
