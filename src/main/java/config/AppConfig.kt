package config

import android.content.Context
import androidx.core.content.edit

/**
 * The app's installation config: the push token the app registered (its id for the push and
 * analytics services). Creating it reads the stored values into the companion.
 */
class AppConfig(context: Context) {

    private val prefs = context.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    init {
        isRestored = prefs.contains(KEY_CREATED)
        appId = prefs.getString(KEY_APP_ID, null).orEmpty()
        if (!isRestored) prefs.edit { putBoolean(KEY_CREATED, true) }
    }

    fun setPushToken(token: String) {
        appId = token
        prefs.edit { putString(KEY_APP_ID, token) }
    }

    companion object {
        private const val KEY_CREATED = "created"
        private const val KEY_APP_ID = "app_id"

        /** The stored push token, empty until one is registered. */
        var appId: String = ""
            private set

        /** Whether the config existed before this start. */
        var isRestored: Boolean = false
            private set

        val isValidId: Boolean
            get() = appId.isNotBlank()
    }
}
