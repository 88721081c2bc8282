package app.push2

import android.content.Context
import android.os.Parcelable

/**
 * Fluent configuration entry point; each call returns the builder so setup can be chained.
 */
abstract class PushBuilder {
    companion object Factory {
        @Synchronized
        fun getInstance(context: Context): PushBuilder {
            return PushBuilderImpl(context)
        }
    }

    abstract fun setImportance(importance: Importance): PushBuilder
    abstract fun setMessageHandler(callback: ((Parcelable) -> Unit)?): PushBuilder
    abstract fun logout(onSuccess: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null): PushBuilder
    abstract fun registerToken(onSuccess: ((String) -> Unit)?, onError: ((Throwable) -> Unit)?): PushBuilder
    abstract fun registerPhone(phone: String, onSuccess: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null): PushBuilder
    abstract fun setChannelName(channelName: String): PushBuilder
    abstract fun setSmallIcon(icon: Int): PushBuilder
}
