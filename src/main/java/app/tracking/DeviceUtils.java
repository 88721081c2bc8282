package app.tracking;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import pro.userx.server.model.request.NetworkType;
import pro.userx.server.model.request.ScreenOrientation;

/**
 * Device, app and small value helpers of the recorder.
 */
public abstract class DeviceUtils {

    public static List toList(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }

    public static boolean isSameText(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isEqual(String first, String second) {
        return isSameText(first, second);
    }

    public static int compare(long first, long second) {
        return Long.compare(first, second);
    }

    public static long getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            return 0L;
        }
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static byte[] longToBytes(long value) {
        byte[] result = new byte[8];
        for (int i = 7; i >= 0; i--) {
            result[i] = (byte) (value & 0xff);
            value >>= 8;
        }
        return result;
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static String joinStrings(List items, String separator) {
        StringBuilder sb = new StringBuilder();
        for (Iterator it = items.iterator(); it.hasNext(); ) {
            sb.append(it.next());
            if (it.hasNext()) sb.append(separator);
        }
        return sb.toString();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * MD5 of the bytes as lowercase hex.
     */
    public static String hash(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(Arrays.hashCode(data));
        }
    }

    public static ScreenOrientation getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ScreenOrientation.LANDSCAPE : ScreenOrientation.PORTRAIT;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getOsType() {
        return "ANDROID";
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return NetworkType.fromValue(info == null ? null : info.getTypeName()).getValue();
    }

    public static DeviceMetrics getMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new DeviceMetrics(metrics.widthPixels, metrics.heightPixels, metrics.density, metrics.densityDpi, getScreenOrientation(context));
    }

    public static DeviceMetrics getDeviceMetrics(Context context) {
        return getMetrics(context);
    }

    public static String getDeviceLocale() {
        return Locale.getDefault().toString();
    }

    public static String getDeviceIdentifier(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The installation's own id, kept in the recorder's preferences.
     */
    public static String getDeviceIdV2() {
        return Preferences.getExternalId();
    }

    /**
     * The app's package and version name.
     */
    public static String getAppInfo(Context context) {
        try {
            return context.getPackageName() + " " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return context.getPackageName();
        }
    }

    public static String generateUniqueId() {
        return UUID.randomUUID().toString();
    }

    public static String generateRandomId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
