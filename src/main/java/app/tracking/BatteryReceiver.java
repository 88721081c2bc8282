/*
 * Handles one battery broadcast by turning its raw level into a percentage and passing it to
 * SystemEvents, then stops listening.
 */
package app.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Class to listen to battery level changes
 */
public class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Unregistering first means only one broadcast is handled per registration.
            context.unregisterReceiver(this);
            int rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Stays -1 when an extra is missing or the scale is not positive, which also avoids
            // dividing by zero.
            int level = -1;
            if (rawLevel >= 0 && scale > 0) {
                // Example: level 150 on scale 200 gives 150 * 100 / 200 = 75.
                level = rawLevel * 100 / scale;
            }
            SystemEvents.onBatteryLevelChanged(level);
        } catch (Throwable e) {
            Logger.logThrowable("BatteryReceiver", e);
        }
    }
}
