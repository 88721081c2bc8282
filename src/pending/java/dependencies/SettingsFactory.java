/*
 * Dagger factory that obtains SessionSettings by calling provideSettings on the held
 * SettingsProvider each time get() runs, with no Provider in between.
 */
package dependencies;

import app.delivery.di.SessionSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory {
    private final SettingsProvider settingsSource;

    public SettingsFactory(SettingsProvider settingsProvider) {
        this.settingsSource = settingsProvider;
    }

    public static SettingsFactory create(SettingsProvider settingsProvider) {
        return new SettingsFactory(settingsProvider);
    }

    public static SessionSettings newInstance(SettingsProvider settingsProvider) {
        // checkNotNullFromProvides throws if provideSettings returns null, so get() never returns
        // null.
        return (SessionSettings) Preconditions.checkNotNullFromProvides(settingsProvider.provideSettings());
    }

    @Override
    public SessionSettings get() {
        return newInstance(this.settingsSource);
    }
}
