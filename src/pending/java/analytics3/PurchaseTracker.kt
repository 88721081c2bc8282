package analytics3

import android.content.Context
import app.analytics.FeatureFlags
import q2.g_2
import java.math.BigDecimal
import java.util.Currency

class PurchaseTracker(
    context: Context,
    private val analyticProperties: FeatureFlags
) {

    /**
     * Built on first use, so no tracker is created unless revenue is reported while the flag is
     * on.
     */
    private val tracker: g_2 by lazy { g_2.i(context) }
    private val currency = Currency.getInstance("RUB")

    fun trackRevenue(revenue: Double) {
        if (analyticProperties.isCrashReportingEnabled()) {
            val value = BigDecimal(revenue)
            tracker.h(value, currency)
        }
    }
}
