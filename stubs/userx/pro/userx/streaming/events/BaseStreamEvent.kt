// Stand-in for the UserX SDK's stream events (not served here): each event is one JSON line of the
// session's meta stream, {"type": ..., fields}.
package pro.userx.streaming.events

import org.json.JSONArray
import org.json.JSONObject

abstract class BaseStreamEvent(private val type: String) {
    protected abstract fun fill(json: JSONObject)

    fun toJson(): String = JSONObject().put("type", type).also { fill(it) }.toString()

    protected fun valueOf(value: Any?): Any = when (value) {
        null -> JSONObject.NULL
        is Map<*, *> -> JSONObject().also { json -> value.forEach { (k, v) -> json.put(k.toString(), valueOf(v)) } }
        is List<*> -> JSONArray().also { array -> value.forEach { array.put(valueOf(it)) } }
        is Enum<*> -> value.name
        is Number, is Boolean, is String -> value
        else -> value.toString()
    }
}
