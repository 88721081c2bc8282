package tracking

/**
 * The analytics client's parts; AppModule hands out its tracker.
 */
interface AnalyticsClient {
    interface Tracker
}
