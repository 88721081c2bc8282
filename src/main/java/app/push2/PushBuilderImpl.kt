/*
 * Implements the push setup API by passing each call to services from AppModule and returning
 * itself for chaining. Channel name, icon and importance go to the item model. Token, user and
 * depersonalize calls run asynchronously and report through optional lambdas that may fire after
 * the builder call returns.
 */
package app.push2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.push.di.AppModule
import app.push.model.PushUserProfile as RegistrationResult
import app.notification.Callback
import app.notification.ItemModel
import app.push.PushMessageHandler
import app.push.service.InstallationApi
import app.push.service.InstallationSink
import app.push.service.NotificationOperations
import app.push.service.UserProfileApi

class PushBuilderImpl(private val context: Context): PushBuilder() {
    companion object {
        /**
         * Shared by all PushBuilderImpl instances, so a receiver set through one builder is
         * replaced by the next setReceiver call from any builder.
         */
        private var receiver: BroadcastReceiver? = null
    }

    private val provider = AppModule(context)
    private val preferences: InstallationSink = provider.preferences()
    private val dispatcher: UserProfileApi = provider.userProfileApi()
    private val apiClient: InstallationApi = provider.installationApi()
    private val channels: ItemModel = provider.itemModel()
    private val logger: Callback = provider.logger()
    private val sender: NotificationOperations = provider.operations()

    override fun depersonalize(onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?): PushBuilder {
        return subscribe(onSuccess, onError)
    }

    /**
     * Runs two steps in order: the installation is unregistered, and only if that succeeds is
     * pending notification work flushed. onSuccess fires after the flush, and a failure at either
     * step goes to onError.
     */
    fun subscribe(onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?): PushBuilder {
        dispatcher.unregisterInstallation({
            sender.flushPending({ onSuccess?.invoke() }, { onError?.invoke(it!!) })
        }) {
            onError?.invoke(it!!)
        }

        return this
    }

    override fun onToken(onSuccess: ((String) -> Unit)?, onError: ((Throwable) -> Unit)?): PushBuilder {
        // Obtains a push token, then sends it with the current notifications-enabled flag as the
        // installation; onSuccess gets the token only after that send succeeds.
        PushMessageHandler.createSubscription(context, { result ->
            logger.onSuccess("token: $result")
            val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            preferences.sendInstallationAsync(result, isEnabled, { onSuccess?.invoke(result) }, {
                onError?.invoke(it!!)
            })
        }) {
            onError?.invoke(it)
        }

        return this
    }

    override fun saveUser(phone: String, onSuccess: (() -> Unit)?, onError: ((Throwable) -> Unit)?): PushBuilder {
        // The profile result is dropped, so saveUser callers only learn success or failure, and
        // email is always passed as null.
        return sendRegistration(phone, null, { onSuccess?.invoke() }, onError)
    }

    fun sendRegistration(phone: String?, email: String?, onSuccess: ((RegistrationResult) -> Unit)?, onError: ((Throwable) -> Unit)?): PushBuilder {
        // A missing stored push token is sent as an empty string instead of stopping the request.
        dispatcher.fetchUserProfile(phone!!, channels.getPushToken() ?: "", {
            onSuccess?.invoke(it!!)
        }, {
            onError?.invoke(it!!)
        })

        return this
    }


    override fun setChannelName(channelName: String): PushBuilder {
        channels.setChannelName(channelName)
        return this
    }

    override fun setSmallIcon(icon: Int): PushBuilder {
        channels.setIconResId(icon)
        return this
    }

    override fun setImportance(importance: Importance): PushBuilder {
        channels.setImportance(importance)
        return this
    }

    override fun setReceiver(callback: ((Parcelable) -> Unit)?): PushBuilder {
        // Only one receiver is kept; the previous one is dropped first
        receiver?.let {
            context.unregisterReceiver(it)
        }

        // Cleared even when callback is null, so passing null just removes the current receiver.
        receiver = null

        if (callback != null) {
            receiver = object: BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    intent?.let {
                        // Only intents with a Parcelable under this extra key reach the callback;
                        // others are ignored.
                        val data = intent.getParcelableExtra<Parcelable>(".PushMessage_Data")
                        data?.let {
                            callback.invoke(data)
                        }
                    }
                }

            }
            context.registerReceiver(receiver, IntentFilter(".PushMessage"), Context.RECEIVER_NOT_EXPORTED)
        }

        return this
    }
}
