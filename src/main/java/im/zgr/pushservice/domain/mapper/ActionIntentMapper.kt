/*
 * Stores a PushEvent in Intent extras as its payload and its type's enum name, and parseActionDto
 * reads both back.
 */
package im.zgr.pushservice.domain.mapper

import android.content.Context
import android.content.Intent
import app.push.model.NotificationPayload
import app.push.model.PushEvent
import app.push.model.PushEventType

class ActionIntentMapper : PushMapper {
    override fun addActionExtras(context: Context, intent: Intent, actionDto: PushEvent): Intent {
        intent.putExtra("EXTRA_NOTIFICATION_DTO_KEY", actionDto.payload)
        intent.putExtra("EXTRA_EVENT_KEY", actionDto.type.name)
        return intent
    }

    override fun parseActionDto(intent: Intent): PushEvent {
        val payload = intent.getParcelableExtra<NotificationPayload>("EXTRA_NOTIFICATION_DTO_KEY")!!
        // Throws if either extra is missing or if the stored name matches no PushEventType
        // constant.
        val actionType = PushEventType.valueOf(intent.getStringExtra("EXTRA_EVENT_KEY")!!)
        return PushEvent(payload, actionType)
    }
}
