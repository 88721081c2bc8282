// Stand-in for the UserX SDK's screen event (not served here).
package pro.userx.streaming.events

import org.json.JSONObject
import pro.userx.server.model.request.DeviceScreenType

class ScreenStreamEvent(
    private val name: String?,
    private val classNameForViewSelector: String?,
    private val screenType: DeviceScreenType?,
    private val rootScreen: Boolean
) : BaseStreamEvent("SCREEN") {
    override fun fill(json: JSONObject) {
        json.put("name", valueOf(name)).put("className", valueOf(classNameForViewSelector))
            .put("screenType", valueOf(screenType)).put("rootScreen", rootScreen)
    }
}
