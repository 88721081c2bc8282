// Stand-in for the UserX SDK's activity resume/pause event (not served here).
package pro.userx.streaming.events

import app.tracking.LifecycleState
import org.json.JSONObject

class ActivityStreamEvent(private val time: Long, private val screenName: String?, private val state: LifecycleState) :
    BaseStreamEvent("ACTIVITY") {
    override fun fill(json: JSONObject) {
        json.put("time", time).put("screenName", valueOf(screenName)).put("state", state.name)
    }
}
