/*
 * Implements ItemModel by keeping notification settings in one private, lazily opened
 * SharedPreferences file and reading app, device and install facts from Context and the system.
 * Setters use apply(), so disk writes are asynchronous, while later getters on the same instance
 * see the new value at once.
 */
package app.notification

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import app.push2.Importance
import java.util.UUID

// Реализация SettingsStore на основе SharedPreferences

class NotificationSettings(private val context : Context) : ItemModel {

    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    // Включено ли отображение Toast с сообщениями SDK
    override fun isToastEnabled()    : Boolean  = prefs.getBoolean(KEY_TOAST_ENABLED,   false)
    override fun isLocalDatabaseEnabled(): Boolean = prefs.getBoolean(KEY_LOCAL_DB_ENABLED, false)

    override fun getAppName()      : String { 
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        // A labelRes of 0 means the label is not a string resource, so the raw nonLocalizedLabel
        // is used instead.
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(stringId)
    }
    override fun getSdkVersion()     : String = "1.1.9.9"
    override fun getPushToken()      : String?  = prefs.getString(KEY_PUSH_TOKEN, null)
    override fun getDeviceId()  : String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    override fun getOsVersion(): String = "Android ${Build.VERSION.RELEASE}"    
    /**
     * Maps the installer package to a store label; a null or unlisted installer gives undefined.
     */
    override fun getInstallStore()     : String   = when (context.packageManager.getInstallerPackageName(context.packageName)) {
        "com.huawei.appmarket"          -> "appGallery"
        "com.amazon.venezia"            -> "amazonAppstore"
        "com.sec.android.app.samsungapps" -> "samsungGalaxyStore"
        "com.android.vending"           -> "googlePlay"
        else                            -> "undefined"
    }
    /**
     * Shares KEY_ICON_RES_ID with setIconResId; 0 when nothing is stored.
     */
    override fun getIconResId(): Int = prefs.getInt(KEY_ICON_RES_ID, 0)

    override fun getAppVersion(): String {
        var version: String
        // Only NameNotFoundException falls back to undefined; otherwise the package's versionName
        // is returned.
        try {
            version = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            version = "undefined"
        }
        return version
    }
    override fun getImportance(): Importance {
        // Importance is stored as its ordinal; a missing key reads as 0, the first declared value,
        // and an out-of-range index such as -1 falls back to Default.
        val index = prefs.getInt(KEY_STATUS, 0)
        val values = Importance.values()
    
        return if (index in 0 until values.size) {
            values[index]
        } else {
            Importance.Default
        }
    }
    override fun setChannelName(channelName: String)       = prefs.edit().putString(KEY_CHANNEL_NAME, channelName).apply()
    override fun getChannelName()        : String? = prefs.getString(KEY_CHANNEL_NAME, null)
    override fun setPushToken(token: String)     = prefs.edit().putString(KEY_PUSH_TOKEN, token).apply()
    override fun setIconResId(value: Int) = prefs.edit().putInt(KEY_ICON_RES_ID, value).apply()
    /**
     * Storing the ordinal means reordering Importance constants changes what saved values decode
     * to.
     */
    override fun setImportance(importance: Importance)    = prefs.edit().putInt(KEY_STATUS, importance.ordinal).apply()

    override fun getInstallationId()      : String {
        // The id is generated only when the key was never saved, so it stays the same across calls
        // and launches.
        if (prefs.contains(KEY_INSTALLATION_ID)) {
            return prefs.getString(
                KEY_INSTALLATION_ID,
                ""
            ) ?: ""
        }
        val id = UUID.randomUUID().toString()
        // apply() updates memory before the asynchronous disk write, so an immediate second call
        // already returns this id.
        prefs.edit().putString(KEY_INSTALLATION_ID, id).apply()
        return id
    }

    private companion object {
        /**
         * Changing this name would read from a new, empty file and lose every stored setting.
         */
        private const val PREFS_NAME = "notification_sdk_settings"

        // Существующие ключи
        private const val KEY_STATUS = "importance"
        private const val KEY_ICON_RES_ID = "icon_res_id"
        private const val KEY_CHANNEL_NAME = "channel_name"
        private const val KEY_INSTALLATION_ID = "installation_id"
        private const val KEY_PUSH_TOKEN = "push_token"
        private const val KEY_TOAST_ENABLED = "is_logs_enabled"
        private const val KEY_LOCAL_DB_ENABLED = "is_local_database_enabled"

    }
}
