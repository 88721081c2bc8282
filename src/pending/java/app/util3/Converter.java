/*
 * Static wrappers that pass a long, double or float straight to NotificationLogger's conversion
 * methods. Rounding, clamping and overflow follow NotificationLogger.
 */
package app.util3;

public abstract class Converter extends NotificationLogger {

    /**
     * The long goes to convertToInt unchanged, so out-of-range values are handled as convertToInt
     * handles them.
     */
    public static int toInt(long v) {
        return NotificationLogger.convertToInt(v);
    }

    public static int doubleToInt(double v) {
        return NotificationLogger.convertToInt(v);
    }

    public static int floatToInt(float v) {
        return NotificationLogger.convertToInt(v);
    }

    public static long doubleToLong(double v) {
        return NotificationLogger.convertToLong(v);
    }
}
