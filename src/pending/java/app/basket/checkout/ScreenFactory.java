/*
 * Dagger factory for BasketRepository with nine dependencies. The first three providers are
 * untyped and are passed to the repository as Provider objects without being resolved, so the
 * repository decides when, and how often, to call get() on them. The other six (region repository,
 * token retrier, response checker, retrier, remote API and token store) are resolved on every
 * get(). Each get() therefore builds a new repository with fresh values for those six but the same
 * three provider objects.
 */
package app.basket.checkout;

import javax.inject.Provider;

import app.auth.token.TokenRetrier;
import app.data.region.RegionRepository;
import app.data.remote.RemoteApi;
import app.network.ResponseChecker;
import app.retry.Retrier;
import dagger.internal.Factory;
import authstore.TokenStore;

public final class ScreenFactory implements Factory {
    /**
     * contextProvider, resourcesProvider and argsProvider are raw Provider types, so nothing here
     * checks what they supply. analyticsProvider yields the TokenRetrier, repositoryProvider the
     * ResponseChecker, routerProvider the Retrier, stateProvider the RemoteApi and
     * dispatcherProvider the TokenStore.
     */
    private final Provider contextProvider;
    private final Provider resourcesProvider;
    private final Provider argsProvider;
    private final Provider<RegionRepository> settingsProvider;
    private final Provider<TokenRetrier> analyticsProvider;
    private final Provider<ResponseChecker> repositoryProvider;
    private final Provider<Retrier> routerProvider;
    private final Provider<RemoteApi> stateProvider;
    private final Provider<TokenStore> dispatcherProvider;

    public ScreenFactory(Provider provider, Provider provider2, Provider provider3, Provider<RegionRepository> provider4, Provider<TokenRetrier> provider5, Provider<ResponseChecker> provider6, Provider<Retrier> provider7, Provider<RemoteApi> provider8, Provider<TokenStore> provider9) {
        this.contextProvider = provider;
        this.resourcesProvider = provider2;
        this.argsProvider = provider3;
        this.settingsProvider = provider4;
        this.analyticsProvider = provider5;
        this.repositoryProvider = provider6;
        this.routerProvider = provider7;
        this.stateProvider = provider8;
        this.dispatcherProvider = provider9;
    }

    public static ScreenFactory create(Provider provider, Provider provider2, Provider provider3, Provider<RegionRepository> provider4, Provider<TokenRetrier> provider5, Provider<ResponseChecker> provider6, Provider<Retrier> provider7, Provider<RemoteApi> provider8, Provider<TokenStore> provider9) {
        return new ScreenFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    public static BasketRepository newInstance(Provider provider, Provider provider2, Provider provider3, RegionRepository regionRepository, TokenRetrier tokenRetrier, ResponseChecker responseChecker, Retrier retrier, RemoteApi remoteApi, TokenStore tokenStore) {
        return new BasketRepository(provider, provider2, provider3, regionRepository, tokenRetrier, responseChecker, retrier, remoteApi, tokenStore);
    }

    @Override
    public BasketRepository get() {
        return newInstance(this.contextProvider, this.resourcesProvider, this.argsProvider, this.settingsProvider.get(), this.analyticsProvider.get(), this.repositoryProvider.get(), this.routerProvider.get(), this.stateProvider.get(), this.dispatcherProvider.get());
    }
}
