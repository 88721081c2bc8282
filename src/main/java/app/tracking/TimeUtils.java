/*
 * Supplies wall-clock time, preferring NTP-synced server time and falling back to the device
 * clock, plus a formatted timestamp and monotonic time.
 */
package app.tracking;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class TimeUtils {

    /**
     * Formats with the default locale and time zone.
     */
    public static String formatNow() {
        return new SimpleDateFormat("yyyy.MM.dd HH:mm:ss z").format(new Date(getTimeMillis()));
    }

    public static long getTimeMillis() {
        Long timeMillis = getServerTime();
        if (timeMillis == null) {
            timeMillis = getLocalTimeMillis();
        }
        return timeMillis;
    }

    /**
     * Returns null when NtpClient is not synced or reading its date throws, leaving the fallback
     * to callers.
     */
    public static Long getServerTime() {

        try {
            if (NtpClient.isSynced()) {
                return NtpClient.getServerDate().getTime();
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Zero marks the absence of synced server time.
     */
    public static long getServerTimeOrZero() {
        Long timeMillis = getServerTime();
        if (timeMillis == null) {
            timeMillis = 0l;
        }
        return timeMillis;
    }

    /**
     * Monotonic time since boot, unaffected by wall-clock changes.
     */
    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static long getLocalTimeMillis() {
        return System.currentTimeMillis();
    }
}
