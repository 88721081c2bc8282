package dependencies;

import app.delivery.di.SessionSettings;
import p9.c;
import p9.e_2;

public final class SettingsFactory implements c {
    private final SettingsProvider settingsSource;

    public SettingsFactory(SettingsProvider settingsProvider) {
        this.settingsSource = settingsProvider;
    }

    public static SettingsFactory create(SettingsProvider settingsProvider) {
        return new SettingsFactory(settingsProvider);
    }

    public static SessionSettings newInstance(SettingsProvider settingsProvider) {
        // The value from provideSettings goes through e_2.e before the cast. If e_2.e returned
        // anything other than a SessionSettings, the cast would throw ClassCastException.
        return (SessionSettings) e_2.e(settingsProvider.provideSettings());
    }

    @Override
    public SessionSettings get() {
        return newInstance(this.settingsSource);
    }
}
