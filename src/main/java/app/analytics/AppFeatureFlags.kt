package app.analytics

/**
 * The app's own flags: analytics, AppMetrica (isDebugEnabled, the flag AppMetricaAnalytics reads
 * before every report) and crash reporting are on; verbose logging follows the debug switch.
 */
class AppFeatureFlags(private val isDebug: Boolean) : FeatureFlags() {
    override fun isAnalyticsEnabled(): Boolean = true

    override fun isDebugEnabled(): Boolean = true

    override fun isCrashReportingEnabled(): Boolean = true

    override fun isLoggingEnabled(): Boolean = isDebug
}
