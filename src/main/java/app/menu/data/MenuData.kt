/*
 * Bundles the banner data and the menu items loaded together.
 */
package app.menu.data

import menu2.MenuItem

data class MenuData(
    val banners: BannerData,
    val menu: List<MenuItem>
)
