package app.analytics

/**
 * The app's own flags: analytics and crash reporting are on; debugging and verbose logging follow
 * the debug switch.
 */
class AppFeatureFlags(private val isDebug: Boolean) : FeatureFlags() {
    override fun isAnalyticsEnabled(): Boolean = true

    override fun isDebugEnabled(): Boolean = isDebug

    override fun isCrashReportingEnabled(): Boolean = true

    override fun isLoggingEnabled(): Boolean = isDebug
}
