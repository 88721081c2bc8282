/*
 * Fetches the menu for the current region, optionally narrowed to one shop, through a GraphQL
 * query, and turns the response into MenuData holding a banner block and a category list. getMenu
 * builds the query from the region repository, runs the request and the mapping together inside
 * the Retrier, and hands the response to the private extension functions. A missing data, region
 * or banners node throws NullPointerException. Relative banner links get the host prepended.
 */
package app.data.banners

import app.apollo.fragments.BannersFragment
import app.data.region.RegionRepository
import app.data.region.Shop
import app.graphql.MenuPhoneQuery
import menu2.MenuItem as MenuCategory
import app.menu.data.Banner
import app.menu.data.BannerData
import app.menu.data.MenuData
import app.menu.data.MenuProvider
import app.retry.Retrier
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await

class RemoteBannerDataSource(
    private val client: ApolloClient,
    private val regionRepository: RegionRepository,
    private val requestHelper: Retrier,
    private val host: String
) : MenuProvider {

    override suspend fun getMenu(shop: Shop?): MenuData {
        val query = MenuPhoneQuery(
            region = regionRepository.region.id,
            shopId = Input.optional(shop?.id)
        )

        // The mapping runs inside the retried block, so a response with missing nodes fails inside
        // the Retrier just as a network error does.
        return requestHelper.execute {
            val response = client.query(query).await()
            response.mapBannerResponse()
        }
    }

    private fun BannersFragment.List.mapBannerItem(): Banner {
       return Banner(
            name = this.name.orEmpty(),
            link = this.target.link.resolveUrl(),
            image = this.image.jpegMobile2x,
            rotate = if (this.rotate) 1 else 0,
            weight = this.weight
        )
    }

    private fun BannersFragment.mapBannerList(): BannerData {
        val limit: Int = this.limit
        // Null entries in the list are dropped rather than failing the whole banner block.
        val list: List<Banner> = this.list.mapNotNull { it?.mapBannerItem() }
        return BannerData(limit, list)
    }

    private fun MenuPhoneQuery.Category.mapRegionItem(): MenuCategory {
        return MenuCategory(
            id = this.id,
            name = this.name.orEmpty(),
            image = this.image?.jpeg2x.orEmpty(),
            hideMobileLabel = this.hideMobileLabel,
            url = this.url.orEmpty()
        )
    }

    /**
     * A link such as "/promo" becomes the host followed by "/promo", with no separator added.
     * Anything starting with "http", including "https", is kept as is.
     */
    private fun String.resolveUrl(): String =
        if (this.startsWith("http")) this else host + this

    private fun Response<MenuPhoneQuery.Data>?.mapBannerResponse(): MenuData {
        val data: MenuPhoneQuery.Data = this?.data ?: throw NullPointerException("data is null")
        val region = data.region
            ?: throw NullPointerException("region is null")

        val categoryList: List<MenuCategory> = region.categories.mapNotNull { it?.mapRegionItem() }

        // A null at any step of this nested fragment path ends in the exception below.
        val bannersList: BannerData = region.banners
            ?.fragments
            ?.bannerDayDish
            ?.fragments
            ?.bannersFragment
            ?.mapBannerList()
            ?: throw NullPointerException("banners is null")

        return MenuData(
            bannersList,
            categoryList
        )
    }
}
