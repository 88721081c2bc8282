/*
 * Declares a chainable setup API for push handling where every method returns a PushBuilder, and
 * the Factory's create is how an instance is obtained.
 */
package app.push2

import android.content.Context
import android.os.Parcelable

abstract class PushBuilder {
    companion object Factory {
        @Synchronized
        fun create(context: Context): PushBuilder {
            return PushBuilderImpl(context)
        }
    }

    abstract fun setImportance(importance: Importance): PushBuilder
    abstract fun setReceiver(callback: ((Parcelable) -> Unit)?): PushBuilder
    abstract fun depersonalize(onSuccess: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null): PushBuilder
    abstract fun onToken(onSuccess: ((String) -> Unit)?, onError: ((Throwable) -> Unit)?): PushBuilder
    abstract fun saveUser(phone: String, onSuccess: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null): PushBuilder
    abstract fun setChannelName(channelName: String): PushBuilder
    abstract fun setSmallIcon(icon: Int): PushBuilder
}
