/*
 * Logs a revenue amount as a purchase event in roubles through the Facebook app events logger, but
 * only while the feature flags report analytics as enabled. The logger is created lazily on the
 * first such event.
 */
package analytics3

import android.content.Context
import app.analytics.FeatureFlags
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

class PurchaseTracker(
    context: Context,
    private val analyticProperties: FeatureFlags
) {

    private val tracker: AppEventsLogger by lazy { AppEventsLogger.newLogger(context) }
    private val currency = Currency.getInstance("RUB")

    fun trackRevenue(revenue: Double) {
        if (analyticProperties.isAnalyticsEnabled()) {
            val value = BigDecimal(revenue)
            tracker.logPurchase(value, currency)
        }
    }
}
