/*
 * Builds PageViewModel instances from three stored providers. It resolves all of them on each get
 * call and passes them to newInstance, which callers holding concrete values can also use
 * directly.
 */
package app.staticpage.di;

import javax.inject.Provider;

import data.query.RequestExecutor;
import app.data.region.RegionRepository;

public final class StaticPageViewModelFactory implements dagger.internal.Factory {
    private final Provider repositoryProvider;

    private final Provider titleProvider;

    private final Provider routerProvider;

    public StaticPageViewModelFactory(Provider repositoryProvider, Provider titleProvider, Provider routerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.titleProvider = titleProvider;
        this.routerProvider = routerProvider;
    }

    public static StaticPageViewModelFactory create(Provider repositoryProvider, Provider titleProvider, Provider routerProvider) {
        return new StaticPageViewModelFactory(repositoryProvider, titleProvider, routerProvider);
    }

    public static PageViewModel newInstance(RequestExecutor requestExecutor, String title, RegionRepository regionRepository) {
        return new PageViewModel(requestExecutor, title, regionRepository);
    }

    /**
     * The providers resolve, in order, to a RequestExecutor, a String title and a
     * RegionRepository. A fresh PageViewModel is made per call, and a binding of the wrong type
     * fails with a ClassCastException.
     */
    @Override
    public PageViewModel get() {
        return newInstance((RequestExecutor) this.repositoryProvider.get(), (String) this.titleProvider.get(), (RegionRepository) this.routerProvider.get());
    }
}
