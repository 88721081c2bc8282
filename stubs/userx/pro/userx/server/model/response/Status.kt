// Stand-in for the UserX SDK's answer status (not served here).
package pro.userx.server.model.response

enum class Status {
    OK,
    ERR
}
