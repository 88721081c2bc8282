// Stand-in for the UserX SDK's API answer (not served here).
package pro.userx.server.model.response

open class BaseApiResponse(
    private val data: Any?,
    private val errorCode: ErrorCode?,
    private val status: Status
) {
    fun getData() = data
    fun getErrorCode() = errorCode
    fun getStatus() = status
}
