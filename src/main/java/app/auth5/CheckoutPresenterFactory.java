/*
 * Builds ProfileRepository instances from six stored providers. The constructor and create only
 * keep the providers. get resolves five of them, passes one through as a Provider, and calls
 * newInstance, which is also the path for callers that hold concrete values. Nothing is cached, so
 * every get returns a new repository.
 */
package app.auth5;

import javax.inject.Provider;

import app.network.ResponseChecker;
import app.data.region.Region;
import app.data.remote.RemoteApi;
import authstore.TokenStore;
import app.auth.token.TokenRetrier;

public final class CheckoutPresenterFactory implements dagger.internal.Factory {
    private final Provider viewProvider;

    private final Provider interactorProvider;

    private final Provider routerProvider;

    private final Provider orderProvider;

    private final Provider priceProvider;

    private final Provider limitProvider;

    public CheckoutPresenterFactory(Provider viewProvider, Provider interactorProvider, Provider routerProvider, Provider orderProvider, Provider priceProvider, Provider limitProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
        this.orderProvider = orderProvider;
        this.priceProvider = priceProvider;
        this.limitProvider = limitProvider;
    }

    public static CheckoutPresenterFactory create(Provider viewProvider, Provider interactorProvider, Provider routerProvider, Provider orderProvider, Provider priceProvider, Provider limitProvider) {
        return new CheckoutPresenterFactory(viewProvider, interactorProvider, routerProvider, orderProvider, priceProvider, limitProvider);
    }

    public static ProfileRepository newInstance(Provider provider, Region region, TokenRetrier tokenRetrier, TokenStore tokenStore, RemoteApi remoteApi, ResponseChecker responseChecker) {
        return new ProfileRepository(provider, region, tokenRetrier, tokenStore, remoteApi, responseChecker);
    }

    /**
     * viewProvider goes in unresolved as the first argument. The rest are resolved in order and
     * cast to Region, TokenRetrier, TokenStore, RemoteApi and ResponseChecker, so a binding of the
     * wrong type shows up as a ClassCastException on this call.
     */
    @Override
    public ProfileRepository get() {
        return newInstance(this.viewProvider, (Region) this.interactorProvider.get(), (TokenRetrier) this.routerProvider.get(), (TokenStore) this.orderProvider.get(), (RemoteApi) this.priceProvider.get(), (ResponseChecker) this.limitProvider.get());
    }
}
