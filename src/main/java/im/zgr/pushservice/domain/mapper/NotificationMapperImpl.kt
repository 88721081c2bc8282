/*
 * Builds a NotificationPayload from a push data map and turns it into ContentValues keyed by
 * column name. It also attaches the payload, and optionally a custom action, to Intents.
 */
package im.zgr.pushservice.domain.mapper

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.notification.Callback
import app.push.model.CustomAction
import app.push.model.NotificationPayload
import com.google.gson.Gson
import im.zgr.pushservice.rest.ApiServerImpl
import org.json.JSONArray
import java.util.Date

class NotificationMapperImpl(private val logger: Callback) : PushIntentBuilder {


    private fun parseUri(uriStr: String?): Uri? {
        return uriStr?.let { Uri.parse(uriStr) }
    }

    /**
     * Returns an empty list for a null string.
     */
    private fun parseCustomActions(actionsStr: String?): List<CustomAction> {
        val result = mutableListOf<CustomAction>()
        if (actionsStr === null) {
            return result
        }

        // Each element must be an object whose title and clickAction are strings; otherwise the
        // lookup or cast throws. A missing options value becomes null.
        val jsonArray = JSONArray(actionsStr)
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val title = jsonObject["title"] as String
            val click = jsonObject["clickAction"] as String
            val options = jsonObject.optString("options", null)
            result += CustomAction(title, click, options)
        }

        return result
    }

    override fun createActionIntent(context: Context,notificationDto: NotificationPayload,customActionDto: CustomAction): Intent {
        // The action is the package name and the clickAction joined by a hyphen, so package a.b
        // with clickAction open gives "a.b-open".
        val actionIntent = Intent("${context.packageName}-${customActionDto.clickAction}")
        actionIntent.putExtra("currentNotification", notificationDto)
        actionIntent.putExtra("currentCustomAction", customActionDto)
        return actionIntent
    }

    override fun putNotificationExtra(intent: Intent, notificationDto: NotificationPayload) {
        intent.putExtra("currentNotification", notificationDto)
    }

    override fun toContentValues(notificationDto: NotificationPayload): ContentValues {
        return ContentValues().apply {
            // Both the row id and the push service id come from remoteId.
            put("_id", notificationDto.remoteId)
            put("push_service_id", notificationDto.remoteId)
            put("text", notificationDto.text)
            put("title", notificationDto.title)
            put("content_url", notificationDto.contentUrl.toString())
            put("content_category", notificationDto.category)
            // Custom actions are stored as one JSON string.
            put("custom_action_list", Gson().toJson(notificationDto.customActions))
            put("date", notificationDto.date.time)
            put("custom_payload", notificationDto.customPayload)
            put("status", notificationDto.status)
        }
    }

    /**
     * The parameter s is used as the text when the map has no zgrNotificationText.
     */
    override fun fromPushData(dataBody: Map<String, String?>, s: String?): NotificationPayload? {
        val notificationId = dataBody["zgrNotificationId"]
        val contentUrl = parseUri(dataBody["zgrNotificationContentUrl"])
        val category = dataBody["zgrNotificationContentCategory"]
        val customActions = parseCustomActions(dataBody["zgrNotificationActions"])

        // Integer.decode accepts decimal, hex and octal, so "0x1F" gives 31 and "010" gives 8. A
        // missing id becomes 0, and non-numeric text throws NumberFormatException.
        val remoteId: Int = Integer.decode(notificationId ?: "0")

        return NotificationPayload(
            id = remoteId,
            remoteId = remoteId,
            text = dataBody["zgrNotificationText"] ?: s,
            title = dataBody["zgrNotificationTitle"],
            contentUrl = contentUrl,
            category = category,
            customActions = customActions,
            date = Date(),
            customPayload = dataBody["zgrNotificationCustomPayload"],
            status = ApiServerImpl.Status2.New.toString()
        )
    }
}
