package app.dish2;

import com.apollographql.apollo.ApolloClient;

import javax.inject.Provider;

import app.data.region.RegionRepository;
import app.retry.Retrier;

/**
 * Builds a new DishRepositoryImpl on every get().
 */
public final class DishViewModelFactory implements dagger.internal.Factory<DishRepositoryImpl> {
    private final Provider clientProvider;
    private final Provider regionProvider;
    private final Provider retrierProvider;

    public DishViewModelFactory(Provider clientProvider, Provider regionProvider, Provider retrierProvider) {
        this.clientProvider = clientProvider;
        this.regionProvider = regionProvider;
        this.retrierProvider = retrierProvider;
    }

    public static DishViewModelFactory create(Provider clientProvider, Provider regionProvider, Provider retrierProvider) {
        return new DishViewModelFactory(clientProvider, regionProvider, retrierProvider);
    }

    @Override
    public DishRepositoryImpl get() {
        return new DishRepositoryImpl((ApolloClient) clientProvider.get(), (RegionRepository) regionProvider.get(),
                (Retrier) retrierProvider.get());
    }
}
