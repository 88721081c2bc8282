package app.push.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * One push message of the push service, as read from the FCM data keys (zgr*). It travels in
 * intents (notification actions, the launch intent), so it is Parcelable.
 */
class NotificationPayload(
    val id: Int,
    val remoteId: Int,
    val text: String?,
    val title: String?,
    val contentUrl: Uri?,
    val category: String?,
    val customActions: List<CustomAction>?,
    val date: Date,
    val customPayload: String?,
    var status: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(remoteId)
        dest.writeString(text)
        dest.writeString(title)
        dest.writeParcelable(contentUrl, flags)
        dest.writeString(category)
        dest.writeTypedList(customActions)
        dest.writeLong(date.time)
        dest.writeString(customPayload)
        dest.writeString(status)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "NotificationPayload(id=$id, title=$title, text=$text, status=$status)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationPayload> {
            override fun createFromParcel(source: Parcel) = NotificationPayload(
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readParcelable(Uri::class.java.classLoader),
                source.readString(),
                source.createTypedArrayList(CustomAction.CREATOR),
                Date(source.readLong()),
                source.readString(),
                source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<NotificationPayload>(size)
        }
    }
}
