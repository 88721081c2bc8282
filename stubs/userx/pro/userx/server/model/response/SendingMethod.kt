// Stand-in for the UserX SDK's upload network rule (not served here): any network, or Wi-Fi only.
package pro.userx.server.model.response

enum class SendingMethod {
    ANY,
    WIFI;

    companion object {
        @JvmStatic
        fun parse(value: String?): SendingMethod = values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ANY
    }
}
