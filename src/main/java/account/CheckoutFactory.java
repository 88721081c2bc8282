/*
 * Builds LogoutInteractor instances by holding five providers and resolving them in a fixed order
 * on each get call. The constructor and create only store the providers, and newInstance is the
 * shared construction path, which also works with concrete values. Nothing is cached, so every get
 * returns a new LogoutInteractor.
 */
package account;

import javax.inject.Provider;

import app.callback.ActionCallbacks;
import app.data.remote.RemoteApi;
import ru.t1l.feature.basket.checkout.domen.OrderData;
import authstore.TokenStore;
import app.auth.token.TokenRetrier;

public final class CheckoutFactory implements dagger.internal.Factory {
    private final Provider orderSource;

    private final Provider paymentProvider;

    private final Provider deliveryProvider;

    private final Provider orderDataProvider;

    private final Provider limitProvider;

    public CheckoutFactory(Provider orderSource, Provider paymentProvider, Provider deliveryProvider, Provider orderDataProvider, Provider limitProvider) {
        this.orderSource = orderSource;
        this.paymentProvider = paymentProvider;
        this.deliveryProvider = deliveryProvider;
        this.orderDataProvider = orderDataProvider;
        this.limitProvider = limitProvider;
    }

    public static CheckoutFactory create(Provider orderSource, Provider paymentProvider, Provider deliveryProvider, Provider orderDataProvider, Provider limitProvider) {
        return new CheckoutFactory(orderSource, paymentProvider, deliveryProvider, orderDataProvider, limitProvider);
    }

    public static LogoutInteractor newInstance(RemoteApi remoteApi, TokenStore tokenStore, TokenRetrier tokenRetrier, OrderData orderData, ActionCallbacks actionCallbacks) {
        return new LogoutInteractor(remoteApi, tokenStore, tokenRetrier, orderData, actionCallbacks);
    }

    /**
     * Each provider is resolved and cast by position: orderSource to RemoteApi, paymentProvider to
     * TokenStore, deliveryProvider to TokenRetrier, orderDataProvider to OrderData and
     * limitProvider to ActionCallbacks. A provider bound to another type fails here with a
     * ClassCastException.
     */
    @Override
    public LogoutInteractor get() {
        return newInstance((RemoteApi) this.orderSource.get(), (TokenStore) this.paymentProvider.get(), (TokenRetrier) this.deliveryProvider.get(), (OrderData) this.orderDataProvider.get(), (ActionCallbacks) this.limitProvider.get());
    }
}
