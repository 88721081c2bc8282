/*
 * Reads three push settings from default shared preferences, each under a key that is a string
 * resource from OrdersRepository resolved through the context. A fresh ConfigLoader supplies the
 * value when no entry is stored.
 */
package app.push2

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.notification.ConfigLoader

class PushPreferences(private val context: Context) {
    private fun createDefaults(): ConfigLoader {
        return ConfigLoader(context)
    }

    private fun readKey(key: Int): String? {
        return readString(context.getString(key))
    }

    private fun readString(key: String): String? {
        return sharedPrefs().getString(key, null)
    }

    private fun sharedPrefs(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    // Stored preference values take priority over the bundled defaults
    fun getAppKey(): String {
        return readKey(OrdersRepository.appKey) ?: createDefaults().getApplicationId()
    }

    fun getSenderId(): String {
        // When nothing is stored, the value comes from the loader's getApiKey.
        return readKey(OrdersRepository.senderId) ?: createDefaults().getApiKey()
    }

    fun getServerUrl(): String {
        return readKey(OrdersRepository.serverUrl) ?: createDefaults().getServerUrl()
    }
}
