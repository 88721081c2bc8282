/*
 * Wraps SharedPreferences with two boolean flags stored under fixed keys; renaming a key makes
 * existing saved values unreadable.
 */
package app.phone

import android.content.SharedPreferences

class PreferencesStore(private val prefs: SharedPreferences) {

    var hasOrders: Boolean
        get() = prefs.getBoolean(KEY_HAS_ORDERS, false)
        set(value) {
            // apply() writes to disk in the background, but the getter sees the new value at once.
            prefs.edit()
                .putBoolean(KEY_HAS_ORDERS, value)
                .apply()
        }

    /**
     * Reads true until something stores false.
     */
    var needRefreshToken: Boolean
        get() = prefs.getBoolean(KEY_NEED_REFRESH_TOKEN, true)
        set(value) {
            prefs.edit()
                .putBoolean(KEY_NEED_REFRESH_TOKEN, value)
                .apply()
        }

    companion object {
        private const val KEY_HAS_ORDERS = "ru.t1l.user.hasorders"
        private const val KEY_NEED_REFRESH_TOKEN = "ru.t1l.token.is_need_refresh_token_v3"
    }
}
