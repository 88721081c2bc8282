/*
 * Forwards basket-screen callbacks to several analytics trackers, which are all passed in through
 * the constructor. Each BasketView method calls one or more trackers. Purchase and checkout
 * amounts arrive as integer cents and are divided by 100 before they are sent. trackPurchase reads
 * its items from the `basket` argument, which shadows the injected field. trackCheckoutOpened
 * reads the injected `basket` field as it stands at call time.
 */
package app.analytics

import analytics.AnalyticsTracker
import analytics3.PurchaseTracker
import app.analytics3.CartAnalytics
import app.basket2.BasketView
import app.basket2.CartModel
import app.basket2.CartItem as DishItem
import app.phone.PreferencesStore
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics

internal class CommerceAnalytics(
    private val firebaseAnalytics: CartAnalytics,
    private val facebookAnalytics: PurchaseTracker,
    private val appsFlyerAnalytics: AnalyticsTracker,
    private val preferencesHelper: PreferencesStore,
    private val appMetricaAnalytics: AppMetricaAnalytics,
    private val basket: CartModel
) : BasketView {

    /**
     * Only the appsFlyer and AppMetrica trackers receive the coupon name and whether it was
     * applied.
     */
    override fun showMessage(name: String, applied: Boolean) {
        with(appsFlyerAnalytics) { trackCoupon(name, applied) }
        with(appMetricaAnalytics) { logCoupon(name, applied) }
    }

    override fun track(event: BasketView.Action) {
        // Each form action maps to exactly one AppMetrica call and goes to no other tracker; Door
        // is reported through logParadnaya.
        when (event) {
            BasketView.Action.Name -> {
                appMetricaAnalytics.logName()
            }

            BasketView.Action.Address -> {
                appMetricaAnalytics.logAddress()
            }

            BasketView.Action.Flat -> {
                appMetricaAnalytics.logFlat()
            }

            BasketView.Action.Floor -> {
                appMetricaAnalytics.logFloor()
            }

            BasketView.Action.Door -> {
                appMetricaAnalytics.logParadnaya()
            }

            BasketView.Action.DeliveryComment -> {
                appMetricaAnalytics.logCourierComment()
            }

            BasketView.Action.Delay -> {
                appMetricaAnalytics.logDelayedDelivery()
            }

            BasketView.Action.Comment -> {
                appMetricaAnalytics.logKitchenComment()
            }

            BasketView.Action.Email -> {
                appMetricaAnalytics.logEmail()
            }
        }
    }

    override fun trackPurchase(
        transactionId: String,
        totalCents: Int,
        coupon: String,
        basket: CartModel,
    ) {
        // Division is done in Double, so 12345 cents becomes 123.45 rather than being truncated to
        // 123.
        with(firebaseAnalytics) {
            purchase(
                transactionId,
                totalCents.toDouble() / 100,
                coupon
            )
        }
        with(facebookAnalytics) {
            trackRevenue(totalCents.toDouble() / 100)
        }
        with(appsFlyerAnalytics) {
            // The three lists come from the same item order, so index i in each refers to the same
            // basket item; price is the order total, not a per-item value.
            trackPurchase(
                itemIds = basket.items.map { it.id },
                categoryIds = basket.items.map { it.getUnit() },
                quantity = basket.items.map { it.count },
                price = (totalCents.toFloat()) / 100,
                transaction = transactionId,
                isFirstPurchase = preferencesHelper.hasOrders.not(),
            )
        }
        with(appMetricaAnalytics) {
            logPurchase(transactionId, coupon, totalCents)
        }
    }

    /**
     * Reported as a cart open on every refresh, so repeated refreshes log repeated opens.
     */
    override fun refresh() {
        appMetricaAnalytics.logCartOpen()
    }

    override fun trackCheckoutOpened() {
        with(appsFlyerAnalytics) {
            // Uses the injected basket rather than an argument; a totalPrice of 2599 is sent as
            // 25.99f.
            trackCheckout(
                itemIds = basket.items.map { it.id },
                categoryIds = basket.items.map { it.getUnit() },
                quantity = basket.items.map { it.count },
                price = (basket.totalPrice.toFloat()) / 100,
            )
        }
        with(appMetricaAnalytics) {
            logCheckoutInit()
        }
    }
}
