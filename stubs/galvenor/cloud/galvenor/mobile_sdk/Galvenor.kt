// Stand-in for the Mindbox-like marketing SDK's facade (cloud.galvenor.mobile_sdk.Galvenor; the SDK
// is not served here). There is no backend: the configuration, operations, push tokens and offered
// push messages are kept for a test to read, and no notification is shown.
package cloud.galvenor.mobile_sdk

import android.app.Activity
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import java.util.Collections

object Galvenor {
    /** One asynchronous operation: its system name and body. */
    class Operation(val name: String, val body: Any) {
        override fun toString() = "Operation($name, $body)"
    }

    @Volatile
    var configuration: GalvenorConfiguration? = null
        private set

    /** The push services of init / initPushServices. */
    val pushServices: MutableList<Any> = Collections.synchronizedList(mutableListOf())
    val operations: MutableList<Operation> = Collections.synchronizedList(mutableListOf())
    val pushTokens: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val remoteMessages: MutableList<RemoteMessage> = Collections.synchronizedList(mutableListOf())

    fun initialize(context: Context, configuration: GalvenorConfiguration, pushServices: List<Any>) {
        this.configuration = configuration
        this.pushServices.addAll(pushServices)
    }

    fun initPushServices(context: Context, pushServices: List<Any>) {
        this.pushServices.addAll(pushServices)
    }

    fun executeAsync(context: Context, operationSystemName: String, operationBody: Any) {
        operations += Operation(operationSystemName, operationBody)
    }

    fun updatePushToken(context: Context, token: String, pushService: Any) {
        pushTokens += token
    }

    /**
     * Keeps the message. This stand-in shows no notification, so it handles none and answers
     * false.
     */
    fun handleRemoteMessage(
        context: Context,
        message: RemoteMessage,
        channelId: String,
        channelName: String,
        pushSmallIcon: Int,
        defaultActivity: Class<out Activity>,
        channelDescription: String?,
        activities: Map<String, Class<out Activity>>?
    ): Boolean {
        remoteMessages += message
        return false
    }
}
