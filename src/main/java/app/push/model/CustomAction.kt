package app.push.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A button of a push notification: its title and the click action that names the intent it
 * starts ("<package>-<clickAction>"); options are passed through as given.
 */
class CustomAction(
    val title: String,
    val clickAction: String,
    val options: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(clickAction)
        dest.writeString(options)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomAction> {
            override fun createFromParcel(source: Parcel) =
                CustomAction(source.readString()!!, source.readString()!!, source.readString())

            override fun newArray(size: Int) = arrayOfNulls<CustomAction>(size)
        }
    }
}
