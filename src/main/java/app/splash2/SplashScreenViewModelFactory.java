/*
 * Dagger factory that builds a SplashViewModel from six providers. Each get call asks every
 * provider for a value and casts the values by position to the view model's constructor types. It
 * then passes them to newInstance, so every call yields a new view model. newInstance can also be
 * called directly with dependencies already in hand.
 */
package app.splash2;

import javax.inject.Provider;

import config.ConfigRepository;
import app.data.region.RegionRepository;
import app.data.region.RegionSearchService;
import dagger.internal.Factory;
import app.splash3.AuthRepository;
import app.update.model.DataMapper;

import ru.t1l.feature.basket.checkout.domen.ChangeAddressUseCase;
import ru.t1l.feature.splashscreen.SplashViewModel;

public final class SplashScreenViewModelFactory implements Factory {
    /**
     * The providers are raw, and their position, not their field name, fixes which constructor
     * argument each one feeds.
     */
    private final Provider loginUseCaseProvider;
    private final Provider sessionProvider;
    private final Provider configProvider;
    private final Provider userProvider;
    private final Provider changeAddressProvider;
    private final Provider analyticsProvider;

    public SplashScreenViewModelFactory(Provider loginUseCaseProvider,
                                        Provider sessionProvider,
                                        Provider configProvider,
                                        Provider userProvider,
                                        Provider changeAddressProvider,
                                        Provider analyticsProvider) {
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.userProvider = userProvider;
        this.changeAddressProvider = changeAddressProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Same as the constructor: the providers are stored, and none is called.
     */
    public static SplashScreenViewModelFactory create(Provider loginUseCaseProvider, Provider sessionProvider, Provider configProvider, Provider userProvider, Provider changeAddressProvider, Provider analyticsProvider) {
        return new SplashScreenViewModelFactory(loginUseCaseProvider, sessionProvider, configProvider, userProvider, changeAddressProvider, analyticsProvider);
    }

    public static SplashViewModel newInstance(AuthRepository authRepository, RegionSearchService regionSearchService, ConfigRepository configRepository, RegionRepository regionRepository, ChangeAddressUseCase changeAddressUseCase, DataMapper dataMapper) {
        return new SplashViewModel(authRepository, regionSearchService, configRepository, regionRepository, changeAddressUseCase, dataMapper);
    }

    @Override
    public SplashViewModel get() {
        // Position decides the type: loginUseCaseProvider must yield an AuthRepository,
        // sessionProvider a RegionSearchService, userProvider a RegionRepository and
        // analyticsProvider a DataMapper. A provider yielding any other type fails here with
        // ClassCastException.
        return newInstance((AuthRepository) this.loginUseCaseProvider.get(), (RegionSearchService) this.sessionProvider.get(), (ConfigRepository) this.configProvider.get(), (RegionRepository) this.userProvider.get(), (ChangeAddressUseCase) this.changeAddressProvider.get(), (DataMapper) this.analyticsProvider.get());
    }
}
