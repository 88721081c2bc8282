/*
 * Dagger factory that builds a GetRegionUseCase from a RegionRepository. get() fetches a
 * repository from its provider on every call and passes it to newInstance, so each call returns a
 * new use case. create and newInstance can be used without an instance.
 */
package app.data.region;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RegionStateFactory implements Factory<GetRegionUseCase> {
    private final Provider<RegionRepository> repositoryProvider;

    public RegionStateFactory(Provider<RegionRepository> repository) {
        this.repositoryProvider = repository;
    }

    @Override
    public GetRegionUseCase get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static RegionStateFactory create(Provider<RegionRepository> repository) {
        return new RegionStateFactory(repository);
    }

    public static GetRegionUseCase newInstance(RegionRepository repository) {
        return new GetRegionUseCase(repository);
    }
}
