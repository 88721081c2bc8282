// Stand-in for the UserX SDK's closing device-info event of a stream (not served here).
package pro.userx.streaming.events

import org.json.JSONObject

class DeviceInfoStreamEvent(
    private val apiKey: String?,
    private val appPackage: String?,
    private val sdkVersion: String?,
    private val sdkVersionCode: Int,
    private val locale: String?,
    private val deviceId: String?,
    private val osType: String?,
    private val manufacturer: String?,
    private val model: String?,
    private val networkType: String?,
    private val screenDensity: String?,
    private val osVersion: String?,
    private val width: Int,
    private val height: Int,
    private val density: Float,
    private val dpi: Int,
    private val orientation: Any?,
    private val gaid: String?,
    private val settings: String?,
    private val externalId: String?,
    private val thirdPartyIds: Map<*, *>?,
    private val forced: Boolean
) : BaseStreamEvent("DEVICE_INFO") {
    override fun fill(json: JSONObject) {
        json.put("apiKey", valueOf(apiKey)).put("appPackage", valueOf(appPackage)).put("sdkVersion", valueOf(sdkVersion))
            .put("sdkVersionCode", sdkVersionCode).put("locale", valueOf(locale)).put("deviceId", valueOf(deviceId))
            .put("osType", valueOf(osType)).put("manufacturer", valueOf(manufacturer)).put("model", valueOf(model))
            .put("networkType", valueOf(networkType)).put("screenDensity", valueOf(screenDensity))
            .put("osVersion", valueOf(osVersion)).put("width", width).put("height", height)
            .put("density", density.toDouble()).put("dpi", dpi).put("orientation", valueOf(orientation))
            .put("gaid", valueOf(gaid)).put("settings", valueOf(settings)).put("externalId", valueOf(externalId))
            .put("thirdPartyIds", valueOf(thirdPartyIds)).put("forced", forced)
    }
}
