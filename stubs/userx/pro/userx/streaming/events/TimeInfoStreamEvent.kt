// Stand-in for the UserX SDK's clock event (not served here): local, server and uptime clocks.
package pro.userx.streaming.events

import org.json.JSONObject

class TimeInfoStreamEvent(private val localTime: Long, private val serverTime: Long, private val uptime: Long) :
    BaseStreamEvent("TIME_INFO") {
    override fun fill(json: JSONObject) {
        json.put("localTime", localTime).put("serverTime", serverTime).put("uptime", uptime)
    }
}
