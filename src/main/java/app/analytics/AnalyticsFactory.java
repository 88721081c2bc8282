/*
 * Dagger factory that builds a SessionAnalytics from an AnalyticsTracker and an
 * AppMetricaAnalytics. Every get() resolves both providers again and passes the results to
 * newInstance, which only calls the constructor, so each call returns a new object.
 */
package app.analytics;

import javax.inject.Provider;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics;

public final class AnalyticsFactory implements Factory {
    private final Provider<AnalyticsTracker> configProvider;
    private final Provider<AppMetricaAnalytics> analyticsProvider;

    public AnalyticsFactory(Provider<AnalyticsTracker> provider, Provider<AppMetricaAnalytics> provider2) {
        this.configProvider = provider;
        this.analyticsProvider = provider2;
    }

    public static AnalyticsFactory create(Provider<AnalyticsTracker> provider, Provider<AppMetricaAnalytics> provider2) {
        return new AnalyticsFactory(provider, provider2);
    }

    public static SessionAnalytics newInstance(AnalyticsTracker analyticsTracker, AppMetricaAnalytics appMetricaAnalytics) {
        return new SessionAnalytics(analyticsTracker, appMetricaAnalytics);
    }

    /**
     * Providers are resolved in constructor order: the tracker first, then AppMetrica.
     */
    @Override
    public SessionAnalytics get() {
        return newInstance(this.configProvider.get(), this.analyticsProvider.get());
    }
}
