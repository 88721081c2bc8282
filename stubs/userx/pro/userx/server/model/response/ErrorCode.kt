// Stand-in for the UserX SDK's answer error codes (not served here).
package pro.userx.server.model.response

enum class ErrorCode {
    ACCOUNT_INACTIVE,
    OTHER_ERROR
}
