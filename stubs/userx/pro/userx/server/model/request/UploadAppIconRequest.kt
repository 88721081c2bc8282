// Stand-in for the UserX SDK's app-icon upload request (not served here).
package pro.userx.server.model.request

import android.content.Context

class UploadAppIconRequest(context: Context, private val iconBase64: String) : BaseApiRequest(context) {
    fun getIconBase64() = iconBase64
}
