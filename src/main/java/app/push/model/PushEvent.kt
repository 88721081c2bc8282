package app.push.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A notification event: the payload it concerns and what happened to it.
 */
class PushEvent(
    val payload: NotificationPayload,
    val type: PushEventType
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(payload, flags)
        dest.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "PushEvent($type, $payload)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushEvent> {
            override fun createFromParcel(source: Parcel) = PushEvent(
                source.readParcelable(NotificationPayload::class.java.classLoader)!!,
                PushEventType.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<PushEvent>(size)
        }
    }
}
