/*
 * Models every destination that DeepLinkParser can produce as one sealed hierarchy, so a `when`
 * over a DeepLink can cover all cases.
 */
package app.deeplink

/**
 * The region-scoped cases pass their region id up as target, and it may still be null. The object
 * cases and data cases always pass null.
 */
sealed class DeepLink(val target: String?) {
    object Cart : DeepLink(null)
    object Cabinet : DeepLink(null)
    object Empty : DeepLink(null)
    object Restaurants : DeepLink(null)
    class Home(regionId: String?) : DeepLink(regionId)
    class Section(regionId: String?, val sectionId: String) : DeepLink(regionId)
    class Actions(regionId: String?, val actionId: String) : DeepLink(regionId)
    class Detail(regionId: String?, val detailId: String) : DeepLink(regionId)
    class Delivery2(regionId: String?) : DeepLink(regionId)
    class Info(regionId: String?, val infoId: String) : DeepLink(regionId)
    data class Ogon(val link: String) : DeepLink(null)
    data class Payment(val data: String) : DeepLink(null)
    data class ReferralLink(val value: String) : DeepLink(null)
}
