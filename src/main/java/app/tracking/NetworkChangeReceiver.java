/*
 * Broadcast receiver that reports the currently active network type to SystemEvents whenever it is
 * notified.
 */
package app.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import pro.userx.server.model.request.NetworkType;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        ConnectivityManager conn = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn != null) {
            NetworkInfo active = conn.getActiveNetworkInfo();
            // With no active network, null is passed to NetworkType.fromValue; otherwise the
            // network's type name, e.g. "WIFI".
            SystemEvents.onNetworkTypeChanged(NetworkType.fromValue(active == null ? null : active.getTypeName()));

        }
    }
}
