/*
 * Reports a dish view to the appsFlyer, AppMetrica and Galvenor trackers. Each tracker receives
 * the dish in a different shape.
 */
package app.analytics

import analytics.AnalyticsTracker
import app.ids.ResourceIdListener
import app.menu.Dish
import galvenor.tracking.GalvenorTracker
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics

internal class DishAnalytics(
    private val appsFlyerAnalytics: AnalyticsTracker,
    private var appMetricaAnalytics: AppMetricaAnalytics,
    private val galvenorAnalytics: GalvenorTracker
) : ResourceIdListener {

    override fun onAction(dish: Dish) {
        with(appsFlyerAnalytics) {
            trackContentView(
                itemId = dish.id,
                itemName = dish.name,
                itemCategory = dish.category,
                price = dish.price.toFloat() / 100,
            )
        }

        // AppMetrica gets the raw cent values for both price and basePrice, with the id converted
        // to a String.
        appMetricaAnalytics.logContentView(
            AppMetricaAnalytics.AnalyticItem(
                id = dish.id.toString(),
                name = dish.name,
                category = dish.category,
                price = dish.price,
                basePrice = dish.basePrice
            )
        )

        galvenorAnalytics.trackViewProduct(dish.id.toString())
    }
}
