// Stand-in for the UserX SDK's custom user event (not served here).
package pro.userx.streaming.events

import org.json.JSONObject

class UserEventStreamEvent(private val time: Long, private val name: String?, private val data: Map<String, String>?) :
    BaseStreamEvent("USER_EVENT") {
    override fun fill(json: JSONObject) {
        json.put("time", time).put("name", valueOf(name)).put("data", valueOf(data))
    }
}
