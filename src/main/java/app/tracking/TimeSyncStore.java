/*
 * Implements the storage interface with long values in a private SharedPreferences file. Each put
 * and remove is written with apply, which saves in the background. clear removes only the three
 * cached time keys, one edit each.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;

class TimeSyncStore implements UserXStorage {
    private SharedPreferences prefs;

    public TimeSyncStore(Context context) {
        prefs = context.getSharedPreferences("userx.timesync", Context.MODE_PRIVATE);
    }

    private void removeKey(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public long get(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public void clear() {
        removeKey("cached_boot_time");
        removeKey("cached_device_uptime");
        removeKey("cached_sntp_time");
    }

    @Override
    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
