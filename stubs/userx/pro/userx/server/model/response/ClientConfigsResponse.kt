// Stand-in for the UserX SDK's recording configuration from its server (not served here).
package pro.userx.server.model.response

class ClientConfigsResponse(
    @JvmField val allowSaveVideo: Boolean,
    @JvmField val sendingMethod: SendingMethod,
    @JvmField val fps: Int,
    @JvmField val crashlyticsEnabled: Boolean,
    @JvmField val googleAnalyticsEnabled: Boolean,
    @JvmField val needToUploadAppIcon: Boolean,
    @JvmField val allowRecordSession: Boolean,
    @JvmField val manualVideoRecordEnabled: Boolean,
    @JvmField val debug: Boolean,
    @JvmField val screensCompareDisabled: Boolean,
    private val blocked: Boolean,
    private val blockingDuration: Long,
    private val allowTriggerMode: Boolean
) {
    fun isBlocked() = blocked
    fun getBlockingDuration() = blockingDuration
    fun isAllowTriggerMode() = allowTriggerMode
}
