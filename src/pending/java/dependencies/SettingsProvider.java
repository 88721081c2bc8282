/*
 * Returns the default SessionSettings from its companion object on each call.
 */
package dependencies;

import app.delivery.di.SessionSettings;

public final class SettingsProvider {
    public final SessionSettings provideSettings() {
        return SessionSettings.Companion.getDefault();
    }
}
