package app.dish3;

import javax.inject.Provider;

import app.basket2.BasketAddTracker;
import app.basket2.CartModel;
import app.basket2.OrderTracker;
import app.data.region.RegionRepository;
import app.dish.DishRepository;
import app.ids.ResourceIdListener;

/**
 * Builds a new DishDetailsViewModel on every get(); the providers are matched by position.
 */
public final class DishDetailsViewModelFactory implements dagger.internal.Factory<DishDetailsViewModel> {
    private final Provider repositoryProvider;
    private final Provider idProvider;
    private final Provider slugProvider;
    private final Provider basketProvider;
    private final Provider addTrackerProvider;
    private final Provider analyticsProvider;
    private final Provider orderTrackerProvider;
    private final Provider regionProvider;

    public DishDetailsViewModelFactory(Provider repositoryProvider, Provider idProvider, Provider slugProvider,
            Provider basketProvider, Provider addTrackerProvider, Provider analyticsProvider,
            Provider orderTrackerProvider, Provider regionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.idProvider = idProvider;
        this.slugProvider = slugProvider;
        this.basketProvider = basketProvider;
        this.addTrackerProvider = addTrackerProvider;
        this.analyticsProvider = analyticsProvider;
        this.orderTrackerProvider = orderTrackerProvider;
        this.regionProvider = regionProvider;
    }

    public static DishDetailsViewModelFactory create(Provider repositoryProvider, Provider idProvider,
            Provider slugProvider, Provider basketProvider, Provider addTrackerProvider, Provider analyticsProvider,
            Provider orderTrackerProvider, Provider regionProvider) {
        return new DishDetailsViewModelFactory(repositoryProvider, idProvider, slugProvider, basketProvider,
                addTrackerProvider, analyticsProvider, orderTrackerProvider, regionProvider);
    }

    public static DishDetailsViewModel newInstance(DishRepository repository, int id, String slug, CartModel basket,
            BasketAddTracker addTracker, ResourceIdListener analytics, OrderTracker orderTracker,
            RegionRepository regionRepository) {
        return new DishDetailsViewModel(repository, id, slug, basket, addTracker, analytics, orderTracker, regionRepository);
    }

    @Override
    public DishDetailsViewModel get() {
        return newInstance((DishRepository) repositoryProvider.get(), (Integer) idProvider.get(),
                (String) slugProvider.get(), (CartModel) basketProvider.get(), (BasketAddTracker) addTrackerProvider.get(),
                (ResourceIdListener) analyticsProvider.get(), (OrderTracker) orderTrackerProvider.get(),
                (RegionRepository) regionProvider.get());
    }
}
