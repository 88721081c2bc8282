/*
 * Builds CheckoutAddressViewModel instances from five providers. The constructor and create keep
 * the providers in argument order, and each get() asks every provider for a value, casts it and
 * passes the five values to newInstance. newInstance calls the view model constructor directly, so
 * it can also be used without any providers.
 */
package app.decor;

import javax.inject.Provider;

import app.menu.data.CheckoutLoader;

import app.phone.PredicateFactory;

import ru.t1l.feature.basket.checkout.domen.ChangeAddressUseCase;
import ru.t1l.feature.basket.checkout.domen.DeleteAddressUseCase;
import ru.t1l.feature.basket.checkout.domen.OrderData;

public final class BasketCheckoutFactory implements dagger.internal.Factory {
    private final Provider chargeProvider;
    private final Provider orderDataProvider;
    private final Provider changeAddressProvider;
    private final Provider deleteAddressProvider;
    private final Provider paymentProvider;

    public BasketCheckoutFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.chargeProvider = provider;
        this.orderDataProvider = provider2;
        this.changeAddressProvider = provider3;
        this.deleteAddressProvider = provider4;
        this.paymentProvider = provider5;
    }

    public static BasketCheckoutFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new BasketCheckoutFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static CheckoutAddressViewModel newInstance(CheckoutLoader checkoutLoader, OrderData orderData, ChangeAddressUseCase changeAddressUseCase, DeleteAddressUseCase deleteAddressUseCase, PredicateFactory predicateFactory) {
        return new CheckoutAddressViewModel(checkoutLoader, orderData, changeAddressUseCase, deleteAddressUseCase, predicateFactory);
    }

    @Override
    public CheckoutAddressViewModel get() {
        // Argument order matters here. The first provider must yield a CheckoutLoader, the second
        // OrderData, the third ChangeAddressUseCase, the fourth DeleteAddressUseCase and the fifth
        // PredicateFactory. A mismatch throws ClassCastException on this call, not at
        // construction.
        return newInstance((CheckoutLoader) this.chargeProvider.get(), (OrderData) this.orderDataProvider.get(), (ChangeAddressUseCase) this.changeAddressProvider.get(), (DeleteAddressUseCase) this.deleteAddressProvider.get(), (PredicateFactory) this.paymentProvider.get());
    }
}
