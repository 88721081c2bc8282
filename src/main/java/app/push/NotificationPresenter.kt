/*
 * Turns a NotificationPayload into a system notification. show decides whether to fetch a picture
 * first, then showNotification makes sure the channel matches the current settings, builds
 * content, delete and per-action PendingIntents, and posts the notification under the payload id.
 * The importance in settings drives both the channel importance on Android O and later and the
 * per-notification priority and sound. Content and delete intents get request codes that start at
 * the payload id and are redrawn from the id generator while an intent with that code already
 * exists. The app's launch activity must extend PushBaseActivity, otherwise building the content
 * intent throws.
 */
package app.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.ids2.RandomIdGenerator
import app.notification.Callback
import app.notification.ItemModel
import app.push.model.NotificationPayload
import app.push.model.PushEvent
import app.push.model.PushEventType
import app.push2.Importance
import app.push2.PushBaseActivity
import im.zgr.pushservice.domain.mapper.PushIntentBuilder
import im.zgr.pushservice.domain.mapper.PushMapper
import im.zgr.pushservice.notification.NotificationActionHandlerService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.InputStream
import java.net.URL
import java.util.Locale

/**
 * Keeps no mutable state of its own; settings are read again on every show call, so a changed
 * importance or channel name takes effect with the next notification.
 */
internal class NotificationPresenter(
    private val notificationActionDtoParser: PushMapper,
    private val notificationDtoMapper: PushIntentBuilder,
    private val settings: ItemModel,
    private val requestCodeGenerator: RandomIdGenerator,
    private val logger: Callback
) : NotificationLogger {

    /**
     * The category is lowercased before comparing, so "Image" also triggers the download; for
     * image payloads the notification is posted later from the download callback, so show returns
     * before it appears.
     */
    override fun show(notificationDto: NotificationPayload, context: Context) {
        val isImage = notificationDto.category?.lowercase(Locale.getDefault()) == "image"
        val imageUrl = notificationDto.contentUrl?.toString()
        if (isImage) {
            loadImageAsync(imageUrl) { showNotification(notificationDto, context, it) }
        } else {
            showNotification(notificationDto, context, null)
        }
    }

    /**
     * Loads the intent's component class by name and checks that it is PushBaseActivity or a
     * subclass; a missing component (empty name), an unknown class or any other throwable gives
     * false instead of propagating.
     */
    private fun isMainActivity(intent: Intent): Boolean {
        return try {
            PushBaseActivity::class.java.isAssignableFrom(Class.forName(intent.component?.className ?: ""))
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * The channel is created or replaced before the builder refers to CHANNEL_ID, and both
     * PendingIntents are built before the builder, so a throw from createContentIntent happens
     * before anything is posted; null text or title become empty strings.
     */
    fun showNotification(notificationDto: NotificationPayload, context: Context, image: Bitmap?) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        ensureChannel(notificationManager)
        val pendingDeleteIntent = createDeleteIntent(context, notificationDto)
        val pendingIntent = createContentIntent(context, notificationDto)
        val text = notificationDto.text ?: ""
        val title = notificationDto.title ?: ""
        val priority = getPriority()
        val builder = NotificationCompat.Builder(context)
            .setChannelId(CHANNEL_ID)
            .setSmallIcon(settings.iconResId)
            .setContentTitle(title)
            .setContentText(text)
            .setColor(Color.parseColor("#007bff"))
            .setStyle(NotificationCompat.BigTextStyle().bigText(text).setBigContentTitle(title))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setDeleteIntent(pendingDeleteIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(priority)
        // With a picture, the big-picture style replaces the big-text style set above, so the
        // expanded view shows the image with the text as summary, and bigLargeIcon(null) clears
        // the large icon there.
        if (image != null) {
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
                .bigPicture(image)
                .setSummaryText(text)
                .bigLargeIcon(null)
            bigPictureStyle.setBigContentTitle(title)
            builder
                .setLargeIcon(image)
                .setStyle(bigPictureStyle)
        }
        // customActions is dereferenced with !!, so a payload without a list throws here; each
        // action's service PendingIntent uses the payload id as its request code.
        notificationDto.customActions!!.forEach {
            val intent = notificationDtoMapper.createActionIntent(context, notificationDto, it)
            val pending = PendingIntent.getService(context, notificationDto.id, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
            if (pending != null) builder.addAction(0, it.title, pending)
        }
        // Only High importance adds the default sound to the notification itself.
        if (settings.importance == Importance.High) {
            builder.setDefaults(Notification.DEFAULT_SOUND)
        }
        val notification = builder.build()
        logger.onSuccess("Notification: ${notificationDto.id}")
        // Posting under the payload id means a later payload with the same id replaces the
        // notification already shown.
        NotificationManagerCompat.from(context).notify(notificationDto.id, notification)
    }

    /**
     * Builds the intent NotificationActionHandlerService receives when the notification is
     * dismissed, marked as a DELETE event through the parser's extras.
     */
    private fun createDeleteIntent(context: Context, payload: NotificationPayload): PendingIntent {
        val action =
            PushEvent(payload, PushEventType.DELETE)
        val intent = Intent(context, NotificationActionHandlerService::class.java)
        notificationActionDtoParser.addActionExtras(
            context,
            intent,
            action
        )
        val code = findFreeRequestCode(context, intent, action)
        logger.onSuccess("$code: ${action.type} (${action.payload.id})")
        return PendingIntent.getService(context, code, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
    }

    /**
     * Uses the configured channel name and falls back to the app name when it is null.
     */
    private fun ensureChannel(manager: NotificationManager) {
        val hint = settings.appName
        val subtitle = settings.channelName
        createChannel(CHANNEL_ID, subtitle ?: hint, manager)
    }

    /**
     * On Android O and later, recreates the channel under the same id whenever its name or
     * importance no longer matches settings; below O nothing happens and the builder's priority
     * applies instead.
     */
    private fun createChannel(id: String, name: String?, manager: NotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val existingChannel = manager.getNotificationChannel(id)
            val importance = getChannelImportance()
            if (existingChannel == null || existingChannel.name != name || existingChannel.importance != importance) {
                if (existingChannel != null) manager.deleteNotificationChannel(id)
                val channel = NotificationChannel(id, name, importance)
                manager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * The tap target is this package's launch intent; !! throws if the package has no launcher
     * activity, and a launcher not derived from PushBaseActivity throws via
     * throwNotInheritedError.
     */
    private fun createContentIntent(context: Context, payload: NotificationPayload): PendingIntent {
        val action = PushEvent(payload, PushEventType.CONTENT)
        val packageName = context.applicationContext.packageName
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)

        if (!isMainActivity(intent!!)) {
            throwNotInheritedError()
        }

        notificationDtoMapper.putNotificationExtra(intent, payload)
        val code = findFreeRequestCode(context, intent, action)
        logger.onSuccess("$code: ${action.type} (${action.payload.id})")
        return PendingIntent.getActivity(context, code, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
    }

    // Draws new request codes while a matching PendingIntent already exists, at most 100 times
    private fun findFreeRequestCode(context: Context, intent: Intent, action: PushEvent): Int {
        // Starts from the payload id: payload 42 tries code 42 first, and if a PendingIntent for
        // this intent and code 42 already exists, a generated id is tried next. FLAG_NO_CREATE
        // only queries and never creates. If all 100 checks find a match, the last drawn code is
        // returned without being checked.
        var code = action.payload.id
        val attempts = 100
        for (i in 0 until attempts) {
            val pending = PendingIntent.getService(context, code, intent, PendingIntent.FLAG_NO_CREATE or
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
            if (pending == null) break
            code = requestCodeGenerator.nextId()
        }
        return code
    }

    private fun throwNotInheritedError() {
        val s = String.format("ERROR: Main application activity is not inherited from %s class", PushBaseActivity::class.java.name)
        throw Exception(s)
    }

    /**
     * Maps the four settings levels one-to-one onto channel importance constants.
     */
    private fun getChannelImportance(): Int {
        return when (settings.importance) {
            Importance.Min -> NotificationManager.IMPORTANCE_MIN
            Importance.Low -> NotificationManager.IMPORTANCE_LOW
            Importance.Default -> NotificationManager.IMPORTANCE_DEFAULT
            Importance.High -> NotificationManager.IMPORTANCE_HIGH
        }
    }

    /**
     * Priority used before Android O: Default and High both map to PRIORITY_HIGH, so only Min and
     * Low lower it.
     */
    private fun getPriority(): Int {
        return when (settings.importance) {
            Importance.Min -> NotificationCompat.PRIORITY_MIN
            Importance.Low -> NotificationCompat.PRIORITY_LOW
            Importance.Default -> NotificationCompat.PRIORITY_HIGH
            Importance.High -> NotificationCompat.PRIORITY_HIGH
        }
    }

    /**
     * Downloads on the io scheduler and delivers on the main thread; any failure calls back with
     * null, so the notification is still shown without a picture.
     */
    private fun loadImageAsync(url: String?, callback: (Bitmap?) -> Unit) =
        Single.fromCallable { downloadBitmap(url) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ callback.invoke(it) }, { callback.invoke(null) })

    /**
     * A null URL throws here, and a null result from decoding is an error for an RxJava 2 Single,
     * so both reach the error branch above and become a null bitmap.
     */
    private fun downloadBitmap(url: String?): Bitmap? =
        BitmapFactory.decodeStream(URL(url).content as InputStream)

    companion object {
        // One channel id shared by all notifications; createChannel replaces it in place when
        // settings change.
        private const val CHANNEL_ID = "main"
    }

}
