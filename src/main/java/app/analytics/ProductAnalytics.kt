/*
 * Reports basket item additions and changes to the analytics trackers. onItemAdded notifies all
 * five trackers, while onItemChanged notifies three and reports the event as a removal. Money is
 * scaled differently per tracker: firebase and appsFlyer get fractional units, Exponea gets whole
 * units through integer division, and AppMetrica gets raw cents. The Exponea cart snapshot comes
 * from the injected basket at call time, so it reflects whatever state the basket holds when the
 * callback fires.
 */
package app.analytics

import analytics.AnalyticsTracker
import app.analytics.ValueHelper.difference
import app.analytics.ValueHelper.percent
import app.analytics2.AnalyticsLogger
import app.analytics3.CartAnalytics
import app.basket2.CartModel
import app.basket2.ItemCallback
import galvenor.tracking.GalvenorTracker
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics

internal class ProductAnalytics(
    private val firebaseAnalyticsEvent: CartAnalytics,
    private val appsFlyerAnalytics: AnalyticsTracker,
    private val exponeaAnalytics: AnalyticsLogger,
    private val appMetricaAnalytics: AppMetricaAnalytics,
    private val basket: CartModel,
    private val galvenorAnalytics: GalvenorTracker
) : ItemCallback {

    override fun onItemAdded(
        id: Int,
        itemName: String,
        itemCategory: String,
        price: Int,
        quantity: Int,
        totalPrice: Int,
        basePrice: Int,
        tags: List<String>,
        path: List<String>,
        url: String
    ) {
        // Unit price and line total are both computed in Double, so 250 cents with quantity 3
        // gives 2.5 and 7.5.
        firebaseAnalyticsEvent.addToCart(
            id,
            itemName,
            itemCategory,
            price.toDouble() / 100,
            quantity,
            price.toDouble() / 100 * quantity
        )
        appsFlyerAnalytics.trackAddToCart(
            id,
            itemName,
            itemCategory,
            price.toFloat() / 100,
            quantity
        )
        with(exponeaAnalytics) {
            // Integer division truncates, so 1999 cents is sent as 19. With totalPrice 800 and
            // basePrice 1000, percent gives 20 and difference/100 gives 2. The last field joins
            // the category and url with a slash.
            logItemsAdded(
                AnalyticsLogger.LogItem(
                    id.toString(), itemName,
                    tags, path,
                    totalPrice / 100,
                    basePrice / 100,
                    percent(totalPrice, basePrice),
                    difference(totalPrice, basePrice) / 100,
                    "$itemCategory/$url"
                ),
                basket.items.map {
                    // Each basket line is reduced to its id as a String and its count.
                    AnalyticsLogger.CartItem(
                        it.id.toString(),
                        it.count
                    )
                },
                basket.totalCount, basket.totalPrice / 100
            )
        }

        // quantity is fixed at 1 whatever the quantity argument is. The price field carries
        // totalPrice, not the unit price.
        appMetricaAnalytics.logAddToCart(
            AppMetricaAnalytics.AnalyticItem(
                id = id.toString(),
                name = itemName,
                category = itemCategory,
                price = totalPrice,
                basePrice = basePrice
            ), quantity = 1
        )

        galvenorAnalytics.trackAddToCart(id.toString())
    }

    /**
     * Always reported as a removal, and only to Exponea, AppMetrica and Galvenor; Firebase and
     * AppsFlyer are not told.
     */
    override fun onItemChanged(
        id: Int,
        itemName: String,
        itemCategory: String,
        price: Int,
        quantity: Int,
        totalPrice: Int,
        basePrice: Int,
        tags: List<String>,
        path: List<String>,
        url: String
    ) {
        with(exponeaAnalytics) {
            logItemsRemoved(
                AnalyticsLogger.LogItem(
                    id.toString(), itemName,
                    tags, path,
                    totalPrice / 100,
                    basePrice / 100,
                    percent(totalPrice, basePrice),
                    difference(totalPrice, basePrice) / 100,
                    "$itemCategory/$url"
                ),
                basket.items.map {
                    AnalyticsLogger.CartItem(it.id.toString(), it.count)
                },
                basket.totalCount, basket.totalPrice / 100
            )
        }

        // As with additions, the removal is logged with quantity 1 and totalPrice as the price.
        appMetricaAnalytics.logRemoveFromCart(
            AppMetricaAnalytics.AnalyticItem(
                id = id.toString(),
                name = itemName,
                category = itemCategory,
                price = totalPrice,
                basePrice = basePrice
            ), quantity = 1
        )

        galvenorAnalytics.trackRemoveFromCart(id.toString())
    }
}
