/*
 * A splash execute counts as an app open and is reported once each to the appsFlyer and AppMetrica
 * trackers.
 */
package app.analytics

import analytics.AnalyticsTracker
import app.splash2.SplashAction
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics

internal class SessionAnalytics(
    private val appsFlyerAnalytics: AnalyticsTracker,
    private val appMetricaAnalytics: AppMetricaAnalytics
) : SplashAction {

    override fun execute() {
        appsFlyerAnalytics.trackAppOpen()
        appMetricaAnalytics.logOpenApplication()
    }
}
