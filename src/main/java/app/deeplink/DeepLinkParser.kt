/*
 * Turns a link string into a DeepLink by checking three things in order. First it looks for a
 * "reference" query parameter. Next it checks for a "payment" host that carries an order value.
 * Last it reads the path segments. In the path branch, the caller's map from domain or segment to
 * region id supplies the region. resolveSection matches fixed names, and anything left over
 * becomes actions, detail or section by segment count.
 */
package app.deeplink

import android.net.Uri
import logging.Logger
import java.net.URI
import java.net.URLDecoder

class DeepLinkParser {

    companion object {
        private val KNOWN_SECTIONS = setOf("about", "offer", "confidential", "agreement")
    }

    /**
     * URI.create throws IllegalArgumentException on a malformed link, and parse does not catch it.
     */
    fun parse(link: String, regionsDomainIds: Map<String, String>): DeepLink? {
        val uri = URI.create(link)
        val ogonLink = parseReference(link)
        if (ogonLink != null) {
            val decoded = URLDecoder.decode(ogonLink, "utf-8")
            return DeepLink.Ogon(
                decoded
            )
        } else if (uri.host == "payment") {
            // A payment link without a usable order pair is not rejected. It falls through to
            // ordinary path parsing.
            uri.query
                ?.let { findOrderId(it) }
                ?.let { return DeepLink.Payment(it) }
        }
        // Splits the path into non-blank segments, so "/msk/actions/42/" gives [msk, actions, 42].
        // The list is mutable because a leading region segment may be removed below.
        val list: MutableList<String> = uri
            .path
            .replace("${uri.scheme}://${uri.host}", "")
            .trim { it == '/' }
            .split("/")
            .filterNot { it.isBlank() }
            .toMutableList()
        list.forEach {
            Logger.log(it)
        }
        if (list.isEmpty()) {
            return DeepLink.Empty
        }
        val first: String = list.first()
        if (first == "m") {
            return DeepLink.Empty
        }
        if (first == "ref") {
            // A bare "ref" link with no second segment yields a ReferralLink with an empty value.
            val referralLink: String = list.getOrNull(1).orEmpty()
            return DeepLink.ReferralLink(referralLink)
        }
        // The region comes from the host, or else from a leading path segment that is consumed
        var regionId: String? = null
        // The host is checked before the first segment. A path segment is consulted only when the
        // host is not a known domain.
        if (regionsDomainIds.containsKey(uri.host)) {
            regionId = regionsDomainIds[uri.host]
        } else if (regionsDomainIds.containsKey(list.first())) {
            // The region segment is consumed so that the rest of the logic sees only the route,
            // e.g. [msk, cart] becomes [cart].
            val s = list.removeAt(0)
            regionId = regionsDomainIds[s]
        }

        Logger.log("regionId: $regionId")

        // This catches links whose only segment was the region.
        if (list.isEmpty()) {
            return DeepLink.Empty
        }
        // Fixed section names win regardless of what follows, so [cart, 5] still gives Cart.
        // Otherwise the route is decided by "actions" or by how many segments remain.
        return resolveSection(list.first(), regionId) ?: run {
            val param = list.getOrNull(1)
            when {
                list.first() == "actions" -> {
                    // "actions" without an id falls back to Home for the same region.
                    if (param == null) DeepLink.Home(regionId) else DeepLink.Actions(
                        regionId,
                        param
                    )
                }
                // A single unrecognised segment, e.g. [pizza], is itself taken as the detail id.
                param == null -> {
                    DeepLink.Detail(
                        regionId,
                        list.first()
                    )
                }
                else -> {
                    // With two or more segments, the second becomes the section id. The first
                    // segment and any later ones are ignored.
                    DeepLink.Section(regionId, param)
                }
            }
        }
    }

    private fun parseReference(string: String): String? {
        return Uri.parse(string)
            .getQueryParameter("reference")
    }

    /**
     * Needs a pair that splits into exactly two parts on '=', so "order=a=b" and a bare "order"
     * are skipped. The first match wins, and its value is returned undecoded.
     */
    private fun findOrderId(string: String): String? {
        return string
            .split("&")
            .map { it.split("=") }
            .find { it.size == 2 && it[0] == "order" }
            ?.get(1)
    }

    private fun resolveSection(section: String, regionId: String?): DeepLink? {
        return when {
            section == "cart" -> DeepLink.Cart
            section == "cabinet" -> DeepLink.Cabinet
            section == "restaurants" -> DeepLink.Restaurants
            section == "delivery" -> DeepLink.Delivery2(regionId)
            section in KNOWN_SECTIONS -> DeepLink.Info(regionId, section)
            else -> null
        }
    }
}
