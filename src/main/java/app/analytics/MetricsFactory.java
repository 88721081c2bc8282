/*
 * Dagger factory that returns a new FragmentAnalytics on every get(). newInstance builds it around
 * the AppMetricaAnalytics resolved from the single stored provider at call time.
 */
package app.analytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics;

public final class MetricsFactory implements Factory {
    private final Provider<AppMetricaAnalytics> analyticsProvider;

    public MetricsFactory(Provider<AppMetricaAnalytics> provider) {
        this.analyticsProvider = provider;
    }

    public static MetricsFactory create(Provider<AppMetricaAnalytics> provider) {
        return new MetricsFactory(provider);
    }

    /**
     * Can be used directly when an AppMetricaAnalytics instance is already available.
     */
    public static FragmentAnalytics newInstance(AppMetricaAnalytics appMetricaAnalytics) {
        return new FragmentAnalytics(appMetricaAnalytics);
    }

    @Override
    public FragmentAnalytics get() {
        return newInstance(this.analyticsProvider.get());
    }
}
