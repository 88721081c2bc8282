// Stand-in for the UserX SDK's session-upload answer (not served here).
package pro.userx.server.model.response

class UploadMetaApiResponse(private val canUploadVideo: Boolean) {
    fun isCanUploadVideo() = canUploadVideo
}
