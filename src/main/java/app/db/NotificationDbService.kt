package app.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.push.model.NotificationPayload
import im.zgr.pushservice.domain.mapper.PushIntentBuilder

/**
 * The local store of received push messages, one row per message, with the columns the mapper's
 * toContentValues fills.
 */
class NotificationDbService(
    context: Context,
    private val mapper: PushIntentBuilder
) : SQLiteOpenHelper(context, "notification_sdk.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY, push_service_id INTEGER, text TEXT, " +
                "title TEXT, content_url TEXT, content_category TEXT, custom_action_list TEXT, " +
                "date INTEGER, custom_payload TEXT, status TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Drops every stored message (the installation is no longer tied to its user).
     */
    fun flushPending() {
        writableDatabase.delete(TABLE, null, null)
    }

    fun saveNotification(notificationDto: NotificationPayload) {
        writableDatabase.insertWithOnConflict(TABLE, null, values(notificationDto), SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun updateNotification(notificationDto: NotificationPayload) {
        writableDatabase.update(TABLE, values(notificationDto), "_id = ?", arrayOf(notificationDto.remoteId.toString()))
    }

    private fun values(notificationDto: NotificationPayload): ContentValues = mapper.toContentValues(notificationDto)

    private companion object {
        private const val TABLE = "notifications"
    }
}
