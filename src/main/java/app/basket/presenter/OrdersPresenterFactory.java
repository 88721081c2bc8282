/*
 * Creates RegionRepositoryImpl instances for Dagger from an ApolloClient, a RegionRepository and a
 * Retrier, each taken from its own provider. Every get() asks all three providers again and builds
 * a new object, so any reuse depends on how the providers are scoped.
 */
package app.basket.presenter;

import javax.inject.Provider;

import app.data.region.RegionRepository;
import dagger.internal.Factory;
import app.retry.Retrier;
import com.apollographql.apollo.ApolloClient;

public final
class OrdersPresenterFactory implements Factory<RegionRepositoryImpl> {
    /**
     * Despite its name, it yields the ApolloClient passed first to the constructor.
     */
    private final Provider<ApolloClient> repositoryProvider;


    private final Provider<RegionRepository> interactorProvider;


    private final Provider<Retrier> routerProvider;

    public OrdersPresenterFactory(
            Provider<ApolloClient> repositoryProvider,
            Provider<RegionRepository> interactorProvider,
            Provider<Retrier> routerProvider
    ) {
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
    }

    public static
    OrdersPresenterFactory create(
            Provider<ApolloClient> repositoryProvider,
            Provider<RegionRepository> interactorProvider,
            Provider<Retrier> routerProvider
    ) {
        return new OrdersPresenterFactory(repositoryProvider, interactorProvider, routerProvider);
    }

    /**
     * Argument order follows the RegionRepositoryImpl constructor: client, region repository,
     * retrier.
     */
    public static
    RegionRepositoryImpl providePresenter(
            ApolloClient repository,
            RegionRepository interactor,
            Retrier router
    ) {
        return new RegionRepositoryImpl(repository, interactor, router);
    }

    @Override
    public
    RegionRepositoryImpl get() {
        return providePresenter(repositoryProvider.get(),
                interactorProvider.get(),
                routerProvider.get()
        );
    }
}
