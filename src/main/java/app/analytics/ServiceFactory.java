/*
 * Dagger factory for ProfileAnalytics with seven dependencies: the analytics logger, AppMetrica,
 * the analytics tracker, the token store, the UserX tracker, the push builder and the Galvenor
 * tracker. get() resolves every provider in that order on each call and passes the results to
 * newInstance. newInstance only invokes the ProfileAnalytics constructor, so each get() yields a
 * distinct object. create() is a static alias for the constructor.
 */
package app.analytics;

import javax.inject.Provider;

import analytics.AnalyticsTracker;
import app.analytics2.AnalyticsLogger;
import analytics4.UserXTracker;
import app.push2.PushBuilder;
import galvenor.tracking.GalvenorTracker;
import dagger.internal.Factory;
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics;
import authstore.TokenStore;

public final class ServiceFactory implements Factory {
    /**
     * Each field feeds a constructor argument: serviceProvider supplies the logger,
     * analyticsProvider AppMetrica, configProvider the tracker, repositoryProvider the TokenStore,
     * settingsProvider the UserXTracker, sessionProvider the PushBuilder and storageProvider the
     * GalvenorTracker. The constructor, create, newInstance and get all rely on this same
     * seven-slot order.
     */
    private final Provider<AnalyticsLogger> serviceProvider;
    private final Provider<AppMetricaAnalytics> analyticsProvider;
    private final Provider<AnalyticsTracker> configProvider;
    private final Provider<TokenStore> repositoryProvider;
    private final Provider<UserXTracker> settingsProvider;
    private final Provider<PushBuilder> sessionProvider;
    private final Provider<GalvenorTracker> storageProvider;

    public ServiceFactory(Provider<AnalyticsLogger> provider, Provider<AppMetricaAnalytics> provider2, Provider<AnalyticsTracker> provider3, Provider<TokenStore> provider4, Provider<UserXTracker> provider5, Provider<PushBuilder> provider6, Provider<GalvenorTracker> provider7) {
        this.serviceProvider = provider;
        this.analyticsProvider = provider2;
        this.configProvider = provider3;
        this.repositoryProvider = provider4;
        this.settingsProvider = provider5;
        this.sessionProvider = provider6;
        this.storageProvider = provider7;
    }

    public static ServiceFactory create(Provider<AnalyticsLogger> provider, Provider<AppMetricaAnalytics> provider2, Provider<AnalyticsTracker> provider3, Provider<TokenStore> provider4, Provider<UserXTracker> provider5, Provider<PushBuilder> provider6, Provider<GalvenorTracker> provider7) {
        return new ServiceFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static ProfileAnalytics newInstance(AnalyticsLogger analyticsLogger, AppMetricaAnalytics appMetricaAnalytics, AnalyticsTracker analyticsTracker, TokenStore tokenStore2, UserXTracker userXTracker, PushBuilder pushBuilder, GalvenorTracker galvenorTracker) {
        return new ProfileAnalytics(analyticsLogger, appMetricaAnalytics, analyticsTracker, tokenStore2, userXTracker, pushBuilder, galvenorTracker);
    }

    @Override
    public ProfileAnalytics get() {
        return newInstance(this.serviceProvider.get(), this.analyticsProvider.get(), this.configProvider.get(), this.repositoryProvider.get(), this.settingsProvider.get(), this.sessionProvider.get(), this.storageProvider.get());
    }
}
