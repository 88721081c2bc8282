/*
 * Fetches the menu category tree for the current region over GraphQL and turns it into
 * CategoryListItem lists for MenuSource callers. getMenu builds a MenuQuery from the region
 * repository's current region id and the optional shop id, then runs the query inside the Retrier.
 * parseMenuResponse and toMenuCategory map the response data into menu items.
 */
package app.account

import app.data.region.Shop
import app.data.region.RegionRepository
import app.graphql.MenuQuery
import app.retry.ApiException
import app.retry.Retrier
import app.retry.checkResponse
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import menu.CategoryListItem
import menu.Child
import menu.MenuSource

class RegionMenuRepository(
    private val apolloClient: ApolloClient,
    private val regionRepository: RegionRepository,
    private val requestHelper: Retrier
) : MenuSource {

    override suspend fun getMenu(args:Shop?): List<CategoryListItem> {

            val query = MenuQuery(
                regionRepository.region.id,
                Input.optional(args?.id)
            )
            return requestHelper.execute {
                val call = apolloClient.query(query)
                val response = call.await()
                val responseData = response.checkResponse().data

                // Throws ApiException when the data is null, and also when the region or its
                // categories are null, because parseMenuResponse then returns null.
                responseData?.run{ parseMenuResponse(this) }
                    ?:throw ApiException("menu data is null")
            }

    }

    private fun parseMenuResponse(response:MenuQuery.Data): List<CategoryListItem>?{
        // Null category entries are dropped rather than failing the whole menu.
        return response.region?.categories?.mapNotNull {
            it?.toMenuCategory()
        }
    }

    private fun MenuQuery.Category.toMenuCategory(): CategoryListItem {
        // Null children are skipped, and a missing children list becomes an empty list.
        val subcategories = children?.mapNotNull {
            if (it != null)
                Child(
                    id = it.id.toInt(),
                    name = it.name
                )
            else null

        } ?: listOf()

        // toInt() throws NumberFormatException for a non-numeric id; a missing name or icon
        // becomes an empty string.
        return CategoryListItem(
            id = this.id.toInt(),
            name = this.name ?: "",
            image = this.icon ?: "",
            url = this.url,
            children = subcategories
        )
    }
}
