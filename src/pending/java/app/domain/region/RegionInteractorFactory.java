/*
 * Dagger factory that builds a RegionInteractor from an ApolloClient, a RegionRepository and a
 * Retrier. get() asks each of the three providers for a value on every call and passes them to
 * newInstance, so each call yields a new interactor. create wraps the providers, and newInstance
 * builds an interactor directly from values already at hand.
 */
package app.domain.region;

import javax.inject.Provider;

import app.data.region.RegionRepository;

import app.retry.Retrier;

import dagger.internal.Factory;
import com.apollographql.apollo.ApolloClient;

public final class RegionInteractorFactory implements Factory<RegionInteractor> {
    /**
     * The field names differ from the types they hold: this one supplies the ApolloClient,
     * serviceProvider the RegionRepository and settingsProvider the Retrier.
     */
    private final Provider<ApolloClient> repositoryProvider;
    private final Provider<RegionRepository> serviceProvider;
    private final Provider<Retrier> settingsProvider;

    public RegionInteractorFactory(Provider<ApolloClient> repository, Provider<RegionRepository> service, Provider<Retrier> settings) {
        this.repositoryProvider = repository;
        this.serviceProvider = service;
        this.settingsProvider = settings;
    }

    @Override
    public RegionInteractor get() {
        return newInstance(this.repositoryProvider.get(), this.serviceProvider.get(), this.settingsProvider.get());
    }

    public static RegionInteractorFactory create(Provider<ApolloClient> repository, Provider<RegionRepository> service, Provider<Retrier> settings) {
        return new RegionInteractorFactory(repository, service, settings);
    }

    public static RegionInteractor newInstance(ApolloClient repository, RegionRepository service, Retrier settings) {
        return new RegionInteractor(repository, service, settings);
    }
}
