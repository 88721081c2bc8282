// Stand-in for the UserX SDK's crash event (not served here).
package pro.userx.streaming.events

import org.json.JSONObject

class CrashStreamEvent(private val message: String?, private val stackTrace: String?, private val tag: String?) :
    BaseStreamEvent("CRASH") {
    override fun fill(json: JSONObject) {
        json.put("message", valueOf(message)).put("stackTrace", valueOf(stackTrace)).put("tag", valueOf(tag))
    }
}
