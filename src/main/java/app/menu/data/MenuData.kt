package app.menu.data

/**
 * CheckoutLoader returns a new instance whose banners have already been rotated.
 */
data class MenuData(
    val banners: BannerData,
    val menu: List<BasketItemFilter.ItemCountSource>
)
