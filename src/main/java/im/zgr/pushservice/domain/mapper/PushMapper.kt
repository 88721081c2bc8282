package im.zgr.pushservice.domain.mapper

import android.content.Context
import android.content.Intent
import app.push.model.PushEvent

/**
 * Puts a notification event into the intent that reports it, and reads it back.
 */
interface PushMapper {
    fun addActionExtras(context: Context, intent: Intent, actionDto: PushEvent): Intent

    fun parseActionDto(intent: Intent): PushEvent
}
