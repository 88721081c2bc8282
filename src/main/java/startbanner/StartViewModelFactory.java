package startbanner;

import javax.inject.Provider;

import app.start.banner.StartViewModel;
import app.start.source.StartBannerSource;
import dagger.internal.Factory;
import navigation.SplashNavigation;

/**
 * Builds a new StartViewModel on each get(), over the banner store and the splash navigation.
 */
public final class StartViewModelFactory implements Factory<StartViewModel> {
    private final Provider<StartBannerSource> bannerSourceProvider;
    private final Provider<? extends SplashNavigation> navigationProvider;

    public StartViewModelFactory(Provider<StartBannerSource> bannerSourceProvider,
                                 Provider<? extends SplashNavigation> navigationProvider) {
        this.bannerSourceProvider = bannerSourceProvider;
        this.navigationProvider = navigationProvider;
    }

    public static StartViewModelFactory create(Provider<StartBannerSource> bannerSourceProvider,
                                               Provider<? extends SplashNavigation> navigationProvider) {
        return new StartViewModelFactory(bannerSourceProvider, navigationProvider);
    }

    public static StartViewModel newInstance(StartBannerSource bannerSource, SplashNavigation navigation) {
        return new StartViewModel(bannerSource, navigation);
    }

    @Override
    public StartViewModel get() {
        return newInstance(bannerSourceProvider.get(), navigationProvider.get());
    }
}
