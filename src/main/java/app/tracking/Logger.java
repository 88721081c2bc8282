/*
 * Wraps android.util.Log at two levels. logError, logInfo and both logErrorForced overloads always
 * write. The rest write only in debug mode and put the fixed tag and a colon in front of the
 * caller's tag.
 */
package app.tracking;

import android.util.Log;

public abstract class Logger {

    /**
     * Read once when the class loads, so a later change in Preferences does not switch logging on
     * or off.
     */
    private static final boolean debug = Preferences.isDebug();

    public static void logError(String message) {
        Log.e("UserX", message);
    }

    public static void logDebug(String tag, String message) {
        if (debug) {
            Log.i("UserX:" + tag, message);
        }
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable t) {
        if (debug) {
            Log.e("UserX:" + tag, message, t);
        }
    }

    public static void logThrowable(String tag, Throwable t) {
        if (debug) {
            Log.e("UserX:" + tag, "", t);
        }
    }

    public static void logInfo(String message) {
        Log.i("UserX", message);
    }

    public static void logDebugError(String tag, String message) {
        if (debug) {
            Log.e("UserX:" + tag, message);
        }
    }

    /**
     * Uses the caller's tag as given, without the prefix.
     */
    public static void logErrorForced(String tag, String s, Throwable throwable) {
        Log.e(tag, s, throwable);
    }

    public static void logErrorForced(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logInfoTagged(String tag, String message) {
        if (debug) {
            Log.i("UserX:" + tag, message);
        }
    }

    public static void logWarning(String tag, String message) {
        if (debug) {
            Log.w("UserX:" + tag, message);
        }
    }

}
