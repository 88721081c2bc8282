/*
 * Dagger factory that builds an AddressEditViewModel. Five providers are stored at construction.
 * Each get() asks every provider for a fresh value in the order id, repo, navigator, mapper,
 * useCase. It casts those values and hands them to newInstance. The providers are raw types, so a
 * wrong type surfaces only as a ClassCastException at those casts.
 */
package address.edit;

import javax.inject.Provider;

import app.data.region.RegionRepository;
import app.dispatch.Dispatcher;

import config.ConfigRepository;

import dagger.internal.Factory;

import ru.t1l.feature.basket.checkout.domen.ChangeAddressUseCase;

public final class ChangeAddressPresenterFactory implements Factory {
    private final Provider idProvider;
    private final Provider repoProvider;
    private final Provider navigatorProvider;
    private final Provider mapperProvider;
    private final Provider useCaseProvider;

    public ChangeAddressPresenterFactory(Provider idProvider, Provider repoProvider, Provider navigatorProvider, Provider mapperProvider, Provider useCaseProvider) {
        this.idProvider = idProvider;
        this.repoProvider = repoProvider;
        this.navigatorProvider = navigatorProvider;
        this.mapperProvider = mapperProvider;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Static alias for the constructor, with the providers passed in the same order.
     */
    public static ChangeAddressPresenterFactory create(Provider idProvider, Provider repoProvider, Provider navigatorProvider, Provider mapperProvider, Provider useCaseProvider) {
        return new ChangeAddressPresenterFactory(idProvider, repoProvider, navigatorProvider, mapperProvider, useCaseProvider);
    }

    /**
     * Builds the view model from explicit values without going through any provider.
     */
    public static AddressEditViewModel newInstance(long id, RegionRepository repo, Dispatcher navigator, ConfigRepository mapper, ChangeAddressUseCase useCase) {
        return new AddressEditViewModel(id, repo, navigator, mapper, useCase);
    }

    @Override
    public AddressEditViewModel get() {
        // The id provider must yield a Long. A null there throws NullPointerException when it is
        // unboxed by longValue().
        return newInstance(((Long) this.idProvider.get()).longValue(), (RegionRepository) this.repoProvider.get(), (Dispatcher) this.navigatorProvider.get(), (ConfigRepository) this.mapperProvider.get(), (ChangeAddressUseCase) this.useCaseProvider.get());
    }
}
