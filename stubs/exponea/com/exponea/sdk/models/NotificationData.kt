// Stand-in for the Exponea SDK's com.exponea.sdk.models.NotificationData (not served here): the
// push-click extra the app's receiver reads and does not use.
package com.exponea.sdk.models

import android.os.Parcel
import android.os.Parcelable

class NotificationData : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationData> {
            override fun createFromParcel(source: Parcel) = NotificationData()
            override fun newArray(size: Int) = arrayOfNulls<NotificationData>(size)
        }
    }
}
