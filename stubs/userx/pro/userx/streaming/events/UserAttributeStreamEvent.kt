// Stand-in for the UserX SDK's user attribute event (not served here).
package pro.userx.streaming.events

import org.json.JSONObject

class UserAttributeStreamEvent(
    private val time: Long,
    private val attributeType: UserAttributeType,
    private val name: String?,
    private val value: String?,
    private val action: UserAttributeAction
) : BaseStreamEvent("USER_ATTRIBUTE") {
    override fun fill(json: JSONObject) {
        json.put("time", time).put("attributeType", attributeType.name).put("name", valueOf(name))
            .put("value", valueOf(value)).put("action", action.name)
    }
}
