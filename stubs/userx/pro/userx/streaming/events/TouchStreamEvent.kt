// Stand-in for the UserX SDK's touch event (not served here).
package pro.userx.streaming.events

import app.tracking.GestureType
import org.json.JSONObject
import pro.userx.server.model.request.ScreenOrientation

class TouchStreamEvent(
    private val time: Long,
    private val gestureType: GestureType?,
    private val points: List<*>?,
    private val screenName: String?,
    private val viewName: String?,
    private val crossPlatformSource: Boolean,
    private val webView: Boolean,
    private val orientation: ScreenOrientation?
) : BaseStreamEvent("TOUCH") {
    override fun fill(json: JSONObject) {
        json.put("time", time).put("gesture", valueOf(gestureType)).put("points", valueOf(points?.size))
            .put("screenName", valueOf(screenName)).put("viewName", valueOf(viewName))
            .put("crossPlatformSource", crossPlatformSource).put("webView", webView).put("orientation", valueOf(orientation))
    }
}
