package app.tracking;

import android.os.SystemClock;

/**
 * Remembers when the current activity was last looked up.
 */
public abstract class ActivityAccessMonitor {
    private static volatile long lastAccess = 0L;

    public static void onActivityAccessed() {
        lastAccess = SystemClock.elapsedRealtime();
    }

    public static long getLastAccess() {
        return lastAccess;
    }
}
