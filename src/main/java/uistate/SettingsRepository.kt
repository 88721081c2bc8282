package uistate

/**
 * The advertising consents on the server (app.notifications.settings.NotificationSettingsRepository).
 */
interface SettingsRepository {

    suspend fun getSettings(): ToggleState

    suspend fun updateSettings(settings: ToggleState)
}
