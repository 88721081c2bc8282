// Stand-in for the UserX SDK's custom-event request (not served here): an event name and its data.
package pro.userx.server.model.request

class ClientParamsRequest(private val firstArg: String, private val secondArg: Map<String, String>?) {
    fun getFirstArg() = firstArg
    fun getSecondArg() = secondArg
}
