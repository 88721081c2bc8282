/*
 * Abstract set of four boolean switches; subclasses decide how each flag is answered.
 */
package app.analytics;

public abstract class FeatureFlags {
    public abstract boolean isAnalyticsEnabled();

    public abstract boolean isDebugEnabled();

    public abstract boolean isCrashReportingEnabled();

    public abstract boolean isLoggingEnabled();
}
