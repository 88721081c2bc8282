/*
 * Static helpers that reach optional analytics and crash-reporting libraries through reflection,
 * so a call fails softly when a library is absent. getAdvertisingId and parseThirdPartyIds return
 * values to the caller. initCrashlytics and initGoogleAnalytics push a console link into those
 * libraries, built from ServerUrls.getBaseUrl() plus a device or external id. Every method catches
 * all exceptions, logs them, and returns null, an empty map or nothing instead of throwing.
 */
package app.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import pro.userx.ServerUrls;
import pro.userx.server.model.request.ThirdPartyId;

public abstract class AnalyticsHelper {

    /**
     * Looks up the advertising id client by class name, calls its static
     * getAdvertisingIdInfo(Context), then calls getId on the returned info object. Returns null
     * when the class is not found or any reflective step throws. Because of String.valueOf, a null
     * id comes back as the text "null" rather than as null.
     */
    public static String getAdvertisingId(Context context) {
        try {
            Class cls = ReflectionUtils.findClass("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            if (cls != null) {
                Method m = cls.getDeclaredMethod("getAdvertisingIdInfo", Context.class);
                m.setAccessible(true);
                Object advertisingIdInfo = m.invoke(null, new Object[]{context});
                Class advertisingIdInfoClass = ReflectionUtils.findClass("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info");
                Method methodgetId = advertisingIdInfoClass.getDeclaredMethod("getId");
                Object obj = methodgetId.invoke(advertisingIdInfo);
                return String.valueOf(obj);
            }
        } catch (Exception msgException) {
            Logger.logDebugError("AnalyticsHelper", "Unable getGoogleAid! Msg: " + msgException.getMessage());
        }
        return null;
    }

    /**
     * Reads only the APPSFLYER key from the JSON object, and a missing or empty value leaves the
     * map empty. Malformed or null input is logged and also yields an empty map, so callers never
     * receive null.
     */
    public static Map parseThirdPartyIds(String thirdPartyIdsJson) {
        try {
            Map thirdPartyIds = new HashMap();
            JSONObject jsonObject = new JSONObject(thirdPartyIdsJson);

            String appsFlyerId = jsonObject.optString(ThirdPartyId.APPSFLYER.name());
            if (!TextUtils.isEmpty(appsFlyerId)) {
                thirdPartyIds.put(ThirdPartyId.APPSFLYER, appsFlyerId);
            }

            return thirdPartyIds;
        } catch (Exception ex) {
            Logger.logThrowable("Unable to parseThirdPartyIdsJson! json: " + thirdPartyIdsJson, ex);
            return new HashMap();
        }
    }

    /**
     * Stores a crash-details console URL as a custom string key through the library's static
     * setString(String, String), found by reflection; when the class or method is missing, the
     * error is only logged.
     */
    public static void initCrashlytics() {
        try {
            // The t parameter carries the current time in milliseconds, so each call produces a
            // distinct URL.
            String url = ServerUrls.getBaseUrl() + "console/crash/details?externalId=" + SessionRecorder.getDeviceId() + "&t=" + TimeUtils.getTimeMillis();
            Class crashlyticsClass = Class.forName("com.crashlytics.android.Crashlytics");
            Method setStringMethod = crashlyticsClass.getDeclaredMethod("setString", new Class[]{String.class, String.class});
            setStringMethod.invoke(null, new Object[]{"UserXUrl", url});
            Logger.logInfoTagged("AnalyticsHelper", "initCrashlytics success");
        } catch (Exception e) {
            Logger.logDebugError("AnalyticsHelper", "initCrashlytics error, msg: " + e.getMessage());
        }
    }

    /**
     * The event builder is driven through reflection even though its class is referenced directly.
     * tracker is typed Object and must be a Tracker, or the reflective send throws and the error
     * is only logged.
     */
    public static void initGoogleAnalytics(Object tracker, int customDimentionKey) {
        try {
            // The returned instance is discarded; the call only makes sure the preferences store
            // is set up with the app context before the static getExternalId reads from it.
            Preferences.getInstance(SessionRecorder.getAppContext());
            String externalId = Preferences.getExternalId();
            String url = ServerUrls.getBaseUrl() + "console/videosessions/byDevice?externalId=" + externalId;

            Class googleEventBuilderClass = HitBuilders.EventBuilder.class;
            Constructor googleEventBuilderConstructor = googleEventBuilderClass.getConstructor(new Class[]{String.class, String.class});
            Object googleEventBuilder = googleEventBuilderConstructor.newInstance("UserX", "Init");

            Method methodsetCustomDimension = googleEventBuilderClass.getMethod("setCustomDimension", new Class[]{Integer.TYPE, String.class});
            // The custom dimension at index customDimentionKey carries the sessions-by-device
            // console URL for this external id.
            googleEventBuilder = methodsetCustomDimension.invoke(googleEventBuilder, new Object[]{customDimentionKey, url});

            Method methodbuild = googleEventBuilderClass.getMethod("build");
            // build() returns the finished hit as a Map, which is the argument type Tracker.send
            // takes below.
            googleEventBuilder = methodbuild.invoke(googleEventBuilder, new Object[0]);

            Method send = Tracker.class.getDeclaredMethod("send", Map.class);
            send.invoke(tracker, googleEventBuilder);
            Logger.logInfoTagged("AnalyticsHelper", "initGoogleAnalytics success");
        } catch (Exception e) {
            Logger.logDebugError("AnalyticsHelper", "initGoogleAnalytics error, msg: " + e.getMessage());
        }
    }
}
