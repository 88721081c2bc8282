// Stand-in for the UserX SDK's user id event (not served here).
package pro.userx.streaming.events

import org.json.JSONObject

class UserIdStreamEvent(private val userId: String?) : BaseStreamEvent("USER_ID") {
    override fun fill(json: JSONObject) {
        json.put("userId", valueOf(userId))
    }
}
