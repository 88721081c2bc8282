/*
 * Pairs the banner display limit with the banners it applies to.
 */
package app.menu.data

data class BannerData(
    val limit: Int,
    val banners: List<Banner>
)
