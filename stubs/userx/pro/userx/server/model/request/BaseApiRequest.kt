// Stand-in for the UserX SDK's common request fields (not served here), read from the device, the
// app and the SDK's own preferences (app.tracking.Preferences).
package pro.userx.server.model.request

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import app.tracking.Preferences

open class BaseApiRequest(context: Context) {
    private val appPackage: String = context.packageName
    private val appVersion: String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }
    private val metrics = context.resources.displayMetrics
    private val tablet = (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
        Configuration.SCREENLAYOUT_SIZE_LARGE

    fun getApiKey(): String? = Preferences.getApiKey()
    fun getAppPackage() = appPackage
    fun getApiVersion() = 223
    fun isRoot() = false
    fun getDeviceId(): String? = Preferences.getDeviceId()
    fun getDeviceManufacturer(): String = Build.MANUFACTURER
    fun getDeviceModel(): String = Build.MODEL
    fun getAppVersion() = appVersion
    fun getAndroidSecurityPath(): String? = Build.VERSION.SECURITY_PATCH
    fun getOsVersion(): String = Build.VERSION.RELEASE
    fun getOsName() = "ANDROID"
    fun getScreenWidth() = metrics.widthPixels
    fun getScreenHeight() = metrics.heightPixels
    fun isTablet() = tablet
    fun getScreenWidthDp() = (metrics.widthPixels / metrics.density).toInt()
    fun getScreenHeightDp() = (metrics.heightPixels / metrics.density).toInt()
    fun getSdkVersionCode() = Build.VERSION.SDK_INT
    fun getGaid(): String? = null
    fun getUserId(): String? = Preferences.getUserId()
    fun isManualMode() = Preferences.isLastInitInManualMode()
    fun getDeviceIdV2(): String? = Preferences.getExternalId()
}
