/*
 * Dagger factory that creates a new CommerceAnalytics on each get() from six providers: cart
 * analytics, purchase tracker, analytics tracker, preferences store, AppMetrica and cart model.
 * The providers are captured once, and each get() resolves every one of them again before passing
 * the values in constructor order to newInstance. Because newInstance is static, code that already
 * holds the six objects can build CommerceAnalytics without a factory.
 */
package app.analytics;

import javax.inject.Provider;

import analytics.AnalyticsTracker;
import analytics3.PurchaseTracker;
import app.analytics3.CartAnalytics;
import app.basket2.CartModel;
import app.phone.PreferencesStore;
import dagger.internal.Factory;
import ru.talrolor.analytics.appmetrica.AppMetricaAnalytics;

public final class FeedFactory implements Factory {
    /**
     * Fields feed the arguments by position: feedProvider supplies CartAnalytics, itemProvider the
     * PurchaseTracker, configProvider the AnalyticsTracker, userProvider the PreferencesStore,
     * analyticsProvider AppMetrica and resourceProvider the CartModel. Adding a dependency means
     * changing the constructor, create, newInstance and get together.
     */
    private final Provider<CartAnalytics> feedProvider;
    private final Provider<PurchaseTracker> itemProvider;
    private final Provider<AnalyticsTracker> configProvider;
    private final Provider<PreferencesStore> userProvider;
    private final Provider<AppMetricaAnalytics> analyticsProvider;
    private final Provider<CartModel> resourceProvider;

    public FeedFactory(Provider<CartAnalytics> provider, Provider<PurchaseTracker> provider2, Provider<AnalyticsTracker> provider3, Provider<PreferencesStore> provider4, Provider<AppMetricaAnalytics> provider5, Provider<CartModel> provider6) {
        this.feedProvider = provider;
        this.itemProvider = provider2;
        this.configProvider = provider3;
        this.userProvider = provider4;
        this.analyticsProvider = provider5;
        this.resourceProvider = provider6;
    }

    public static FeedFactory create(Provider<CartAnalytics> provider, Provider<PurchaseTracker> provider2, Provider<AnalyticsTracker> provider3, Provider<PreferencesStore> provider4, Provider<AppMetricaAnalytics> provider5, Provider<CartModel> provider6) {
        return new FeedFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static CommerceAnalytics newInstance(CartAnalytics cartAnalytics, PurchaseTracker purchaseTracker, AnalyticsTracker analyticsTracker, PreferencesStore preferencesStore, AppMetricaAnalytics appMetricaAnalytics, CartModel cartModel) {
        return new CommerceAnalytics(cartAnalytics, purchaseTracker, analyticsTracker, preferencesStore, appMetricaAnalytics, cartModel);
    }

    @Override
    public CommerceAnalytics get() {
        return newInstance(this.feedProvider.get(), this.itemProvider.get(), this.configProvider.get(), this.userProvider.get(), this.analyticsProvider.get(), this.resourceProvider.get());
    }
}
