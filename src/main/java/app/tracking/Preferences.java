/*
 * Gives static access to settings stored in the private SharedPreferences file "userx".
 * getInstance must first be called with a non-null context, because every other method except
 * isDebug reads instance.prefs and throws NullPointerException while instance is null. Each setter
 * writes one key and calls commit, which writes synchronously. Some defaults come from ServerUrls.
 * getExternalId creates and saves an id the first time it finds none.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import pro.userx.ServerUrls;
import pro.userx.server.model.request.ThirdPartyId;
import pro.userx.server.model.response.SendingMethod;

public class Preferences {

    /**
     * Created once by getInstance and never replaced. Contexts passed on later calls are ignored.
     */
    private static Preferences instance;
    private SharedPreferences prefs;

    private Preferences(Context context) {
        prefs = context.getSharedPreferences("userx", Context.MODE_PRIVATE);
    }

    public static boolean isManualVideoRecordEnabled() {
        // A forced setting wins over any stored value.
        if (ServerUrls.isManualVideoRecordForced()) {
            return true;
        }
        return instance.prefs.getBoolean("MANUAL_VIDEO_RECORD_ENABLED", ServerUrls.isManualVideoRecordDefault());
    }

    public static void setCrashlyticsEnabled(boolean enabled) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("CRASHLYTICS_ENABLED", enabled);
        // commit blocks until the write finishes. None of the setters here check its boolean
        // result.
        editor.commit();
    }

    public static void setAllowSaveVideo(boolean allowSaveVideo) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("ALLOW_SAVE_VIDEO", allowSaveVideo);
        editor.commit();
    }

    public static void setGaEnabled(boolean gaEnabled) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("GA_ENABLED", gaEnabled);
        editor.commit();
    }

    public static void setUserId(String userId) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putString("USER_ID", userId);
        editor.commit();
    }

    public static void setNeedToUploadAppIcon(boolean need) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("NEED_TO_UPLOAD_APP_ICON", need);
        editor.commit();
    }

    public static void setApiKey(String newApiKey) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putString("API_KEY", newApiKey);
        editor.commit();
    }

    public static void setScreensCompareDisabled(boolean disabled) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("SCREENS_COMPARE_DISABLED", disabled);
        editor.commit();
    }

    public static void setManualVideoRecordEnabled(boolean enabled) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("MANUAL_VIDEO_RECORD_ENABLED", enabled);
        editor.commit();
    }

    public static void setAccountInactiveTime(long inactiveTime) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putLong("ACCOUNT_INACTIVE_TIME", inactiveTime);
        editor.commit();
    }

    public static void setAccountInactiveStartTime(long inactiveTime) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putLong("ACCOUNT_INACTIVE_START_TIME", inactiveTime);
        editor.commit();
    }

    public static void setLastInitInManualMode(boolean fromManual) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("LAST_INIT_IN_MANUAL_MODE", fromManual);
        editor.commit();
    }

    public static void setLastConfigsRequestStamp(long stamp) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putLong("LAST_CONFIGS_REQUEST_STAMP", stamp);
        editor.commit();
    }

    public static void setVersionCode(long versionCode) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putLong("VERSION_CODE", versionCode);
        editor.commit();
    }

    public static void setMaxSpaceSize(long newSize) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putLong("MAX_SPACE_SIZE", newSize);
        editor.commit();
    }

    public static void setDebug(boolean debug) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("DEBUG", debug);
        editor.commit();
    }

    /**
     * Private, so only getExternalId writes this key.
     */
    private static void setExternalId(String id) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putString("EXTERNAL_ID", id);
        editor.commit();
    }

    public static void setDeviceId(String newDeviceId) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putString("DEVICE_ID_V2", newDeviceId);
        editor.commit();
    }

    public static void setSendingMethod(SendingMethod newSendingMethod) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        // Stored as the enum constant's name so that getSendingMethod can read it back with
        // valueOf. A null argument throws here.
        editor.putString("SENDING_METHOD", newSendingMethod.name());
        editor.commit();
    }

    public static void setVideoQuality(int videoQuality) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putInt("VIDEO_QUALITY", videoQuality);
        editor.commit();
    }

    public static void setAllowRecordSession(boolean allowRecordSession) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("ALLOW_RECORD_SESSION", allowRecordSession);
        editor.commit();
    }

    public static void setThirdPartyId(ThirdPartyId id, String value) {
        // Reads the whole map, changes one entry and writes the whole map back, so other ids are
        // kept. Setting an id that already exists replaces its value.
        Map thirdPartyIds = getThirdPartyIds();
        thirdPartyIds.put(id, value);
        setThirdPartyIds(thirdPartyIds);
    }

    public static void setThirdPartyIds(Map newIds) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        Map map = new HashMap();
        for (Object key : newIds.keySet()) {
            // Every key must be a ThirdPartyId. It is stored under its constant name as a field of
            // one JSON object.
            map.put(((ThirdPartyId) key).name(), newIds.get(key));
        }
        editor.putString("THIRD_PARTY_IDS", new JSONObject(map).toString());
        editor.commit();
    }

    /**
     * Turns on session recording and video saving.
     */
    public static void enableDefaults() {
        Preferences.setAllowRecordSession(true);
        Preferences.setAllowSaveVideo(true);
    }

    public static long getVersionCode() {
        return instance.prefs.getLong("VERSION_CODE", 0L);
    }

    public static String getApiKey() {
        // Returns an empty string, not null, when no key is stored.
        return instance.prefs.getString("API_KEY", "");
    }

    public static String getUserId() {
        return instance.prefs.getString("USER_ID", null);
    }

    public static long getAccountInactiveTime() {
        return instance.prefs.getLong("ACCOUNT_INACTIVE_TIME", 0L);
    }

    public static long getAccountInactiveStartTime() {
        return instance.prefs.getLong("ACCOUNT_INACTIVE_START_TIME", 0L);
    }

    public static String getDeviceId() {
        return instance.prefs.getString("DEVICE_ID_V2", null);
    }

    public static String getExternalId() {
        String id = instance.prefs.getString("EXTERNAL_ID", "");
        // A missing or empty id is generated and saved, so later calls return the same value.
        if (TextUtils.isEmpty(id)) {
            id = DeviceUtils.generateUniqueId();
            setExternalId(id);
        }
        return id;
    }

    public static int getFps() {
        int fps = instance.prefs.getInt("FPS", 3);
        // A stored value of zero or less falls back to 3. For example, after setFps(0), getFps
        // returns 3.
        return fps > 0 ? fps : 3;
    }

    public static boolean isTriggerModeAllowed() {
        return instance.prefs.getBoolean("TRIGGER_MODE_ALLOWED", Boolean.TRUE);
    }

    public static void setTriggerModeAllowed(boolean allowed) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putBoolean("TRIGGER_MODE_ALLOWED", allowed);
        editor.commit();
    }

    public static void setFps(int fps) {
        SharedPreferences.Editor editor = instance.prefs.edit();
        editor.putInt("FPS", fps);
        editor.commit();
    }

    public static SendingMethod getSendingMethod() {
        // valueOf throws IllegalArgumentException if the stored string is not a SendingMethod
        // constant name.
        return SendingMethod.valueOf(instance.prefs.getString("SENDING_METHOD", SendingMethod.ANY.name()));
    }

    public static Map getThirdPartyIds() {
        try {
            String json = instance.prefs.getString("THIRD_PARTY_IDS", null);
            return json == null ? new HashMap() : AnalyticsHelper.parseThirdPartyIds(json);
        } catch (Exception ex) {
            return new HashMap();
        }
    }

    public static Preferences getInstance(Context context) {
        // With a null context while instance is still null, this returns null.
        if (instance == null && context != null) {
            instance = new Preferences(context);
        }
        return instance;
    }

    public static boolean isAllowSaveVideo() {
        return instance.prefs.getBoolean("ALLOW_SAVE_VIDEO", ServerUrls.isAllowSaveVideoDefault());
    }

    public static boolean isNeedToUploadAppIcon() {
        return instance.prefs.getBoolean("NEED_TO_UPLOAD_APP_ICON", false);
    }

    public static boolean isLastInitInManualMode() {
        return instance.prefs.getBoolean("LAST_INIT_IN_MANUAL_MODE", false);
    }

    public static long getLastConfigsRequestStamp() {
        return instance.prefs.getLong("LAST_CONFIGS_REQUEST_STAMP", 0L);
    }

    public static boolean isAllowRecordSession() {
        return instance.prefs.getBoolean("ALLOW_RECORD_SESSION", Boolean.TRUE);
    }

    public static boolean isDebug() {
        // The only getter that works before getInstance. It returns false in that case.
        return instance != null && instance.prefs != null && instance.prefs.getBoolean("DEBUG", Boolean.FALSE);
    }
}
