// Stand-in for the UserX SDK's configs answer (not served here).
package pro.userx.server.model.response

class ClientConfigApiResponse(
    @JvmField val data: ClientConfigsResponse?,
    @JvmField val errorCode: ErrorCode?,
    private val status: Status
) {
    fun getStatus() = status
}
