/*
 * Dagger factory that builds a SuspendRegionLoader from a RegionRepository. get() asks the
 * repository provider for a value on every call and hands it to newInstance, so each call yields a
 * new loader. create and newInstance are static entry points that need no factory instance.
 */
package app.data.region;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RegionListFactory implements Factory<SuspendRegionLoader> {
    private final Provider<RegionRepository> repositoryProvider;

    public RegionListFactory(Provider<RegionRepository> repository) {
        this.repositoryProvider = repository;
    }

    @Override
    public SuspendRegionLoader get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static RegionListFactory create(Provider<RegionRepository> repository) {
        return new RegionListFactory(repository);
    }

    public static SuspendRegionLoader newInstance(RegionRepository repository) {
        return new SuspendRegionLoader(repository);
    }
}
