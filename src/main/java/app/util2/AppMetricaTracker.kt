package app.util2

import authstore.TokenStore
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics
import tracking.AnalyticsClient

/**
 * The analytics client's tracker over AppMetrica, for the signed-in user of the token store.
 */
class AppMetricaTracker(
    private val appMetricaAnalytics: AppMetricaAnalytics,
    private val tokenStore: TokenStore
) : AnalyticsClient.Tracker
