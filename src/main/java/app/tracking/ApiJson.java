/*
 * Converts between the request and response model classes and org.json text. Requests are
 * flattened field by field into one object, and the icon upload adds its base64 string to those
 * common fields. Server replies are read from a stream into a JSONObject and then mapped to
 * response objects. Camera position objects are read by reflection. Serializers swallow exceptions
 * and give an empty or null string, while the parsers let enum lookup failures reach the caller.
 */
package app.tracking;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import pro.userx.server.model.request.BaseApiRequest;
import pro.userx.server.model.request.ClientConfigsRequest;
import pro.userx.server.model.request.UploadAppIconRequest;
import pro.userx.server.model.response.BaseApiResponse;
import pro.userx.server.model.response.ClientConfigApiResponse;
import pro.userx.server.model.response.ClientConfigsResponse;
import pro.userx.server.model.response.ErrorCode;
import pro.userx.server.model.response.SendingMethod;
import pro.userx.server.model.response.Status;
import pro.userx.server.model.response.UploadMetaApiResponse;

public abstract class ApiJson {

    /**
     * Any exception returns the empty string rather than partial JSON, because result is assigned
     * only after every put; a null target just leaves out latitude and longitude.
     */
    public static String toCameraJson(Object cameraPosition) {
        String result = "";
        try {
            JSONObject json = new JSONObject();
            json.put("zoom", ReflectionUtils.getField("zoom", cameraPosition));
            json.put("azimuth", ReflectionUtils.getField("azimuth", cameraPosition));
            json.put("tilt", ReflectionUtils.getField("tilt", cameraPosition));
            final Object target = ReflectionUtils.getField("target", cameraPosition);
            if (target != null) {
                json.put("latitude", ReflectionUtils.getField("latitude", target));
                json.put("longitude", ReflectionUtils.getField("longitude", target));
            }
            result = json.toString();
        } catch (Exception e) {
            //ignore
        }
        return result;
    }

    /**
     * Each shared request field goes under its own key, and org.json drops a key whose value is
     * null; any exception makes the result null.
     */
    public static String toRequestJson(BaseApiRequest request) {
        String result = null;
        try {
            final JSONObject json = new JSONObject();
            json.put("apiKey", request.getApiKey());
            json.put("appPackage", request.getAppPackage());
            json.put("apiVersion", request.getApiVersion());
            json.put("root", request.isRoot());
            json.put("deviceId", request.getDeviceId());
            json.put("deviceManufacturer", request.getDeviceManufacturer());
            json.put("deviceModel", request.getDeviceModel());
            json.put("appVersion", request.getAppVersion());
            json.put("androidSecurityPath", request.getAndroidSecurityPath());
            json.put("osVersion", request.getOsVersion());
            json.put("osName", request.getOsName());
            json.put("screenWidth", request.getScreenWidth());
            json.put("screenHeight", request.getScreenHeight());
            json.put("tablet", request.isTablet());
            json.put("screenWidthDp", request.getScreenWidthDp());
            json.put("screenHeightDp", request.getScreenHeightDp());
            json.put("sdkVersionCode", request.getSdkVersionCode());
            json.put("gaid", request.getGaid());
            json.put("userId", request.getUserId());
            json.put("manualMode", request.isManualMode());
            json.put("deviceIdV2", request.getDeviceIdV2());
            result = json.toString();
        } catch (Exception e) {
            //ignore
        }
        return result;
    }

    /**
     * Client config requests carry no extra fields, so they use the common request JSON unchanged.
     */
    public static String toClientConfigsJson(ClientConfigsRequest request) {
        return toRequestJson(request);
    }

    public static String toUploadIconJson(UploadAppIconRequest iconRequest) {
        String result = null;
        try {
            // Reparses the common JSON and adds iconBase64; if the common JSON came back null, the
            // constructor throws and the result stays null.
            JSONObject jsonObject = new JSONObject(toRequestJson(iconRequest));
            jsonObject.put("iconBase64", iconRequest.getIconBase64());
            result = jsonObject.toString();
        } catch (Exception e) {
            //ignore
        }
        return result;
    }

    public static JSONObject readJson(InputStream inputStream) throws IOException, JSONException {
        // Joins every line with a trailing newline and parses the whole text as one object; I/O
        // and parse errors go to the caller.
        BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        StringBuilder inputLine = new StringBuilder();
        while ((line = in.readLine()) != null) {
            inputLine.append(line).append("\n");
        }
        in.close();
        return new JSONObject(inputLine.toString());
    }

    public static ClientConfigApiResponse parseClientConfigsResponse(JSONObject response) {
        // A missing status counts as ERR, but a status or errorCode text that is not a constant
        // name makes valueOf throw IllegalArgumentException.
        final Status status = Status.valueOf(response.optString("status", Status.ERR.name()));
        String errorCodeStr = response.optString("errorCode", "null");
        // The text "null" stands for no error code, so an absent key and the literal text both
        // give null.
        ErrorCode errorCode = "null".equals(errorCodeStr) ? null : ErrorCode.valueOf(errorCodeStr);
        ClientConfigsResponse data = null;
        // Data is built only for OK with a data object; otherwise only status and code come back.
        // Missing keys take the defaults here: {"fps":5} gives fps 5, sending method parsed from
        // "ANY", trigger mode true, every other flag false and blocking duration 0.
        if (status == Status.OK) {
            JSONObject json = response.optJSONObject("data");
            if (json != null) {
                data = new ClientConfigsResponse(
                        json.optBoolean("allowSaveVideo", false),
                        SendingMethod.parse(json.optString("sendingMethod", "ANY")),
                        json.optInt("fps", 3),
                        json.optBoolean("crashlyticsEnabled", false),
                        json.optBoolean("googleAnalyticsEnabled", false),
                        json.optBoolean("needToUploadAppIcon", false),
                        json.optBoolean("allowRecordSession", false),
                        json.optBoolean("manualVideoRecordEnabled", false),
                        json.optBoolean("debug", false),
                        json.optBoolean("screensCompareDisabled", false),
                        json.optBoolean("blocked", false),
                        json.optLong("blockingDuration", 0),
                        json.optBoolean("allowTriggerMode", true)
                );
            }
        }
        return new ClientConfigApiResponse(data, errorCode, status);
    }

    public static BaseApiResponse parseUploadMetaResponse(JSONObject response) {
        // Same status and error code rules as the client config parser; canUploadVideo defaults to
        // false.
        final Status status = Status.valueOf(response.optString("status", Status.ERR.name()));
        String errorCodeStr = response.optString("errorCode", "null");
        ErrorCode errorCode = "null".equals(errorCodeStr) ? null : ErrorCode.valueOf(errorCodeStr);
        UploadMetaApiResponse data = null;
        if (status == Status.OK) {
            JSONObject json = response.optJSONObject("data");
            if (json != null) {
                data = new UploadMetaApiResponse(json.optBoolean("canUploadVideo", false));
            }
        }
        return new BaseApiResponse(data, errorCode, status);
    }

}
