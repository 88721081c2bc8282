// Stand-in for the UserX SDK's log event (not served here).
package pro.userx.streaming.events

import org.json.JSONObject

class LogStreamEvent(private val time: Long, private val message: String?) : BaseStreamEvent("LOG") {
    override fun fill(json: JSONObject) {
        json.put("time", time).put("message", valueOf(message))
    }
}
