// Stand-in for the UserX SDK's pro.userx.ServerUrls (not served here). There is no UserX server:
// its URLs point at this machine, where nothing answers for UserX, and its files go under the
// app's files folder.
package pro.userx

import android.content.Context

object ServerUrls {
    private const val BASE_URL = "http://127.0.0.1:18080/userx/"

    @Volatile
    private var storagePath: String? = null

    @Volatile
    private var density = 1f

    @JvmStatic
    fun init(context: Context) {
        storagePath = context.filesDir.absolutePath + "/userx"
        density = context.resources.displayMetrics.density
    }

    @JvmStatic
    fun getBaseUrl(): String = BASE_URL

    @JvmStatic
    fun getBaseUrl(apiKey: String?): String = BASE_URL

    @JvmStatic
    fun getStoragePath(): String = storagePath ?: "userx"

    @JvmStatic
    fun getNtpHost(): String = "127.0.0.1"

    @JvmStatic
    fun getDensity(): Float = density

    @JvmStatic
    fun isAlternateMode(): Boolean = false

    @JvmStatic
    fun isManualVideoRecordForced(): Boolean = false

    @JvmStatic
    fun isManualVideoRecordDefault(): Boolean = false

    @JvmStatic
    fun isAllowSaveVideoDefault(): Boolean = false
}
