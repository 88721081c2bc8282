/*
 * Dagger factory that produces a new ProductAnalytics on each get() from six dependencies: cart
 * analytics, the analytics tracker, the analytics logger, AppMetrica, the cart model and the
 * Galvenor tracker. The six providers are stored once at construction. Each get() resolves every
 * one of them again and passes the results by position to newInstance, which only calls the
 * ProductAnalytics constructor. create() is a static alias for the constructor, and newInstance
 * can be called directly when the dependencies are already at hand.
 */
package app.analytics;

import javax.inject.Provider;

import analytics.AnalyticsTracker;
import app.analytics2.AnalyticsLogger;
import app.analytics3.CartAnalytics;
import app.basket2.CartModel;
import galvenor.tracking.GalvenorTracker;
import dagger.internal.Factory;
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics;

public final class DetailsFactory implements Factory {
    /**
     * Each field feeds the constructor argument in its position: detailsProvider supplies
     * CartAnalytics, configProvider the AnalyticsTracker, repositoryProvider the AnalyticsLogger,
     * analyticsProvider AppMetrica, resourceProvider the CartModel and routerProvider the
     * GalvenorTracker.
     */
    private final Provider<CartAnalytics> detailsProvider;
    private final Provider<AnalyticsTracker> configProvider;
    private final Provider<AnalyticsLogger> repositoryProvider;
    private final Provider<AppMetricaAnalytics> analyticsProvider;
    private final Provider<CartModel> resourceProvider;
    private final Provider<GalvenorTracker> routerProvider;

    public DetailsFactory(Provider<CartAnalytics> provider, Provider<AnalyticsTracker> provider2, Provider<AnalyticsLogger> provider3, Provider<AppMetricaAnalytics> provider4, Provider<CartModel> provider5, Provider<GalvenorTracker> provider6) {
        this.detailsProvider = provider;
        this.configProvider = provider2;
        this.repositoryProvider = provider3;
        this.analyticsProvider = provider4;
        this.resourceProvider = provider5;
        this.routerProvider = provider6;
    }

    public static DetailsFactory create(Provider<CartAnalytics> provider, Provider<AnalyticsTracker> provider2, Provider<AnalyticsLogger> provider3, Provider<AppMetricaAnalytics> provider4, Provider<CartModel> provider5, Provider<GalvenorTracker> provider6) {
        return new DetailsFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static ProductAnalytics newInstance(CartAnalytics cartAnalytics, AnalyticsTracker analyticsTracker, AnalyticsLogger analyticsLogger, AppMetricaAnalytics appMetricaAnalytics, CartModel cartModel, GalvenorTracker galvenorTracker) {
        return new ProductAnalytics(cartAnalytics, analyticsTracker, analyticsLogger, appMetricaAnalytics, cartModel, galvenorTracker);
    }

    @Override
    public ProductAnalytics get() {
        return newInstance(this.detailsProvider.get(), this.configProvider.get(), this.repositoryProvider.get(), this.analyticsProvider.get(), this.resourceProvider.get(), this.routerProvider.get());
    }
}
