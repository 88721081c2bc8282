/*
 * Supplies SettingsViewModel instances. The three providers are stored in argument order, and
 * get() reads one value from each, casts it and hands the three values to newInstance, which calls
 * the view model constructor.
 */
package app.settings;

import javax.inject.Provider;

import app.callback.ActionCallbacks;

import authstore.TokenStore;

import uistate.SettingsRepository;

public final class SettingsFactory implements dagger.internal.Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;
    private final Provider thirdProvider;

    public SettingsFactory(Provider provider, Provider provider2, Provider provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    public static SettingsFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new SettingsFactory(provider, provider2, provider3);
    }

    public static SettingsViewModel newInstance(SettingsRepository settingsRepository, ActionCallbacks actionCallbacks, TokenStore tokenStore) {
        return new SettingsViewModel(settingsRepository, actionCallbacks, tokenStore);
    }

    @Override
    public SettingsViewModel get() {
        // The first provider must yield a SettingsRepository, the second an ActionCallbacks and
        // the third a TokenStore; a mismatch throws ClassCastException on this call.
        return newInstance((SettingsRepository) this.firstProvider.get(), (ActionCallbacks) this.secondProvider.get(), (TokenStore) this.thirdProvider.get());
    }
}
