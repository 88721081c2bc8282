/*
 * Dagger factory whose get() passes the current values of the AnalyticsTracker,
 * AppMetricaAnalytics and GalvenorTracker providers to newInstance, which simply constructs
 * DishAnalytics. The static newInstance also serves callers that already hold the three objects.
 */
package app.analytics;

import javax.inject.Provider;

import analytics.AnalyticsTracker;
import galvenor.tracking.GalvenorTracker;
import dagger.internal.Factory;
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics;

/**
 * Supplies a fresh DishAnalytics on each get(), from three providers resolved per call.
 */
public final class SettingsFactory implements Factory {
    /**
     * The three providers are stored in the constructor's parameter order and are never
     * reassigned; storageProvider is the source of the GalvenorTracker.
     */
    private final Provider<AnalyticsTracker> configProvider;
    private final Provider<AppMetricaAnalytics> analyticsProvider;
    private final Provider<GalvenorTracker> storageProvider;

    public SettingsFactory(Provider<AnalyticsTracker> provider, Provider<AppMetricaAnalytics> provider2, Provider<GalvenorTracker> provider3) {
        this.configProvider = provider;
        this.analyticsProvider = provider2;
        this.storageProvider = provider3;
    }

    public static SettingsFactory create(Provider<AnalyticsTracker> provider, Provider<AppMetricaAnalytics> provider2, Provider<GalvenorTracker> provider3) {
        return new SettingsFactory(provider, provider2, provider3);
    }

    /**
     * Only calls the constructor and caches nothing, so two calls give two objects.
     */
    public static DishAnalytics newInstance(AnalyticsTracker analyticsTracker, AppMetricaAnalytics appMetricaAnalytics, GalvenorTracker galvenorTracker) {
        return new DishAnalytics(analyticsTracker, appMetricaAnalytics, galvenorTracker);
    }

    @Override
    public DishAnalytics get() {
        // Resolved in the DishAnalytics constructor order: tracker, AppMetrica, Galvenor.
        return newInstance(this.configProvider.get(), this.analyticsProvider.get(), this.storageProvider.get());
    }
}
