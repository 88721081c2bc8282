package app.basket

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Receives the basket-change broadcast and forwards each one to a callback given at registration;
 * register and unregister must be paired on the same activity.
 */
public class BasketChangeReceiver : BroadcastReceiver() {
    private var listener: ChangeListener? = null

    public fun register(activity: Activity, listener: () -> Unit) {
        // Register with an explicit export flag on API 33+
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(this, FILTER, Context.RECEIVER_EXPORTED)
        } else {
            @Suppress("DEPRECATION")
            activity.registerReceiver(this, FILTER)
        }
        // The listener is set after registration; onReceive is null-safe, so a broadcast arriving
        // in between is dropped.
        this.listener = ChangeListenerAdapter(listener)
    }

    public fun unregister(activity: Activity) {
        // Cleared first so nothing is forwarded after this; unregisterReceiver throws
        // IllegalArgumentException if the receiver was not registered.
        listener = null
        activity.unregisterReceiver(this)
    }

    public interface ChangeListener {
        public fun onChange()
    }

    public class ChangeListenerAdapter(private val action: () -> Unit) : ChangeListener {
        override fun onChange() { action() }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener?.onChange()
    }

    companion object {
        private val FILTER: IntentFilter =
            IntentFilter("ru.ollis.broadcast.BASKET_CHANGE")
    }

}
