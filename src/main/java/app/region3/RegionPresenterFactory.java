/*
 * Builds RegionViewModel instances for Dagger from providers of a SuspendRegionLoader, a
 * GetRegionUseCase and a RegionSearchService. The static create() only wraps the constructor.
 * get() pulls one value from each stored provider and forwards the three through newInstance() to
 * the RegionViewModel constructor, so the factory itself holds no view model state.
 */
package app.region3;

import javax.inject.Provider;

import app.data.region.GetRegionUseCase;
import app.data.region.RegionSearchService;
import app.data.region.SuspendRegionLoader;
import region.RegionViewModel;

/**
 * Each get() requests all three dependencies again and builds a new RegionViewModel. No instance is
 * cached.
 */
public final class RegionPresenterFactory implements dagger.internal.Factory {
    /**
     * Providers are held rather than their values, so each get() sees whatever the provider
     * supplies at that moment.
     */
    private final Provider<SuspendRegionLoader> regionLoaderProvider;
    private final Provider<GetRegionUseCase> getRegionUseCaseProvider;
    private final Provider<RegionSearchService> regionSearchServiceProvider;

    public RegionPresenterFactory(Provider<SuspendRegionLoader> provider,
                                  Provider<GetRegionUseCase> provider2,
                                  Provider<RegionSearchService> provider3) {
        this.regionLoaderProvider = provider;
        this.getRegionUseCaseProvider = provider2;
        this.regionSearchServiceProvider = provider3;
    }

    public static RegionPresenterFactory create(Provider<SuspendRegionLoader> provider, Provider<GetRegionUseCase> provider2, Provider<RegionSearchService> provider3) {
        return new RegionPresenterFactory(provider, provider2, provider3);
    }

    /**
     * Static, so a caller that already holds the three dependencies can build a view model without
     * any providers.
     */
    public static RegionViewModel newInstance(SuspendRegionLoader suspendRegionLoader, GetRegionUseCase getRegionUseCase, RegionSearchService
            regionSearchService) {
        return new RegionViewModel(suspendRegionLoader, getRegionUseCase, regionSearchService);
    }

    @Override
    public RegionViewModel get() {
        // Provider order must match the RegionViewModel constructor: loader first, use case
        // second, search service third.
        return newInstance(regionLoaderProvider.get(), getRegionUseCaseProvider.get(), regionSearchServiceProvider.get());
    }
}
