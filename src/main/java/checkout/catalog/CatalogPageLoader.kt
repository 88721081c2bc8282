/*
 * Loads a catalog page over GraphQL and turns it into a PageResult. loadPage builds a PageQuery
 * from the current region, the shop of the order address when that shop's data is loaded, the page
 * type and the url, then runs the request inside Retrier.execute. The response is checked and
 * passed to buildPage, which maps each block with toBlock; toSection maps a block's category, and
 * toProduct and toChild map that category's dishes and children.
 */
package checkout.catalog

import catalogapi.PageLoader
import app.model2.ItemType
import app.model2.PageBlock
import app.model2.PageResult
import app.apollo.fragments.ActionPage
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response as ParsedResponse
import com.apollographql.apollo.api.Input as ShopKey
import com.apollographql.apollo.coroutines.await
import menu.Category
import menu.CategoryDish
import menu.Child
import app.graphql.PageQuery
import app.data.region.RegionRepository
import app.retry.Retrier
import app.retry.checkResponse
import ru.t1l.feature.basket.checkout.domen.OrderData
import ru.t1l.feature.basket.checkout.domen.model.Address
import app.types.BlockType
import app.types.TargetType

class CatalogPageLoader(
    private val client: ApolloClient,
    private val regionRepository: RegionRepository,
    private val requestHelper: Retrier,
    private val orderData: OrderData,
) : PageLoader {

    override suspend fun loadPage(type: String, url: String): PageResult {
        // Only "action" and "category" map to a known target, and any other string is sent as
        // UNKNOWN__.
        val targetType = when (type) {
            "action" -> TargetType.ACTION
            "category" -> TargetType.CATEGORY
            else -> TargetType.UNKNOWN__
        }
        // The shop id is taken only when the address's shopState is Data; otherwise null is passed
        // to ShopKey.optional.
        val query = PageQuery(
            id = regionRepository.region.id,
            shopId = ShopKey.optional((orderData.address?.shopState as? Address.ShopState.Data)?.shop?.id),
            type = targetType,
            url = url,
        )
        // The query, checkResponse and buildPage all run inside the execute block, so exceptions
        // from checking or mapping arise there as well as network errors.
        return requestHelper.execute {
            client.query(query)
                .await()
                .checkResponse()
                .buildPage()
        }
    }

    private fun ParsedResponse<PageQuery.Data>.buildPage(): PageResult {
        // A missing region or page is reported as a NullPointerException with a message, not as an
        // empty result.
        val region = data?.region ?: throw NullPointerException("region is null")
        val minPrice = region.minPrice
        val page = region.page?.fragments?.actionPage ?: throw NullPointerException("page is null")
        // Null blocks are dropped; every other block is kept, even one of unknown type.
        return PageResult(
            title = page.name,
            blocks = page.blocks.mapNotNull { it?.toBlock(minPrice) }
        )
    }

    /**
     * BlockType values other than these three become UNKNOWN, and missing content, image or name
     * become empty strings.
     */
    private fun ActionPage.Block.toBlock(minPrice: Int): PageBlock = PageBlock(
        type = when (type) {
            BlockType.TEXT -> ItemType.TEXT
            BlockType.IMAGE -> ItemType.IMAGE
            BlockType.CATEGORY -> ItemType.CATEGORY
            else -> ItemType.UNKNOWN
        },
        // The block text may contain a placeholder for the region's minimum order price
        text = content?.replace("{min_price}", minPrice.toString()) ?: "",
        image = image?.jpegMobile2x ?: "",
        category = category.toSection(),
        name = name ?: "",
    )

    /**
     * Returns null for a missing category or an id that is not an Int, e.g. id "12" gives 12,
     * while "abc" leaves the block with no category.
     */
    private fun ActionPage.Category?.toSection(): Category? {
        if (this == null) {
            return null
        }
        return Category(
            id = id.toIntOrNull() ?: return null,
            dishes = dishes.map { it.toProduct() },
            children = children?.mapNotNull { it?.toChild() } ?: emptyList(),
            name = name ?: "",
            url = url ?: ""
        )
    }

    /**
     * A child whose id does not parse as an Int yields null and is removed by mapNotNull in
     * toSection.
     */
    private fun ActionPage.Child.toChild(): Child? {
        val id = id.toIntOrNull() ?: return null
        return Child(
            id = id,
            name = name
        )
    }

    /**
     * Dish and category ids use toInt with no fallback, so a non-numeric id throws
     * NumberFormatException here; missing weight and volume become 0.
     */
    private fun ActionPage.Dish.toProduct(): CategoryDish = CategoryDish(
        id = fragments.dish.id.toInt(),
        name = fragments.dish.name,
        groupName = fragments.dish.group?.name,
        description = fragments.dish.consist ?: "",
        image = fragments.dish.image?.jpeg ?: "",
        categories = categories.map { id -> id.toInt() },
        price = fragments.dish.price,
        basePrice = fragments.dish.priceBase,
        weight = fragments.dish.weight ?: 0,
        volume = fragments.dish.volume ?: 0,
        category = fragments.dish.categoryUrl,
        path = fragments.dish.path?.filterNotNull() ?: emptyList(),
        tags = fragments.dish.tags.filterNotNull(),
        url = fragments.dish.url ?: "",
        isStop = fragments.dish.isStop
    )
}
