// Stand-in for the UserX SDK's captured-frame event (not served here).
package pro.userx.streaming.events

import org.json.JSONObject

class ImageStreamEvent(private val time: Long, private val appInfo: Any?) : BaseStreamEvent("IMAGE") {
    override fun fill(json: JSONObject) {
        json.put("time", time).put("appInfo", valueOf(appInfo))
    }
}
