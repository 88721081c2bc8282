/*
 * Downloads client configuration from the server and applies it. refreshConfigs stamps the request
 * time and calls requestConfigs, which POSTs the given JSON and copies the response fields into
 * Preferences. On success, refreshConfigs starts or stops session recording according to the
 * updated tracking permission. The network call runs on the calling thread, with SSL set up
 * through applySsl and consoleSslContext.
 */
package app.tracking;

import android.content.Context;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import pro.userx.ServerUrls;
import pro.userx.server.model.response.ClientConfigApiResponse;
import pro.userx.server.model.response.ErrorCode;
import pro.userx.server.model.response.Status;

public class RequestConfigsTask extends SslBaseTask {

    public RequestConfigsTask(Context context) {
        super(context);
    }

    /**
     * Returns true whenever the server answers HTTP 200 and the body parses, even when the body
     * reports a blocked account or an error code. Returns false for any other status, an
     * exception, or running out of memory.
     */
    private boolean requestConfigs(String jsonInput) {
        Logger.logInfo("Download configs");

        try {
            String url = ServerUrls.getBaseUrl(Preferences.getApiKey()) + "api/getConfigs";

            URL requestUrl = new URL(url);
            HttpURLConnection request = (HttpURLConnection) requestUrl.openConnection();

            applySsl(request, consoleSslContext);

            request.setRequestMethod("POST");
            request.setRequestProperty("Content-Type", "application/json");
            request.setRequestProperty("Accept", "application/json");
            request.setRequestProperty("Api-Key", Preferences.getApiKey());
            request.setRequestProperty("Sdk-Version", String.valueOf(223));

            request.setDoOutput(true);
            request.setRequestProperty("Connection", "Close");

            request.setDoInput(true);

            request.connect();

            // The body is written after connect(); getResponseCode below then completes the
            // request and reads the status.
            DataOutputStream wr = new DataOutputStream(request.getOutputStream());
            wr.write(jsonInput.getBytes("UTF-8"));
            wr.flush();
            wr.close();


            int responseCode = request.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String tag = "RequestConfigsTask";
                JSONObject jObj = ApiJson.readJson(request.getInputStream());
                ClientConfigApiResponse response = ApiJson.parseClientConfigsResponse(jObj);
                // A blocked account is checked before the normal OK branch. The blocking duration,
                // the current local time and the app version code are stored, and no config field
                // is updated.
                if (response.getStatus() == Status.OK && response.data.isBlocked()) {
                    Logger.logErrorForced("UserX", jObj.toString());
                    Preferences.setAccountInactiveTime(response.data.getBlockingDuration());
                    Preferences.setAccountInactiveStartTime(TimeUtils.getLocalTimeMillis());
                    Preferences.setVersionCode(DeviceUtils.getVersionCode(context));
                    Logger.logInfoTagged(tag, "Download configs err, code: ACCOUNT_INACTIVE");
                } else if (response.getStatus() == Status.OK) {
                    Preferences.setAllowSaveVideo(response.data.allowSaveVideo);
                    Preferences.setFps(response.data.fps);
                    Preferences.setSendingMethod(response.data.sendingMethod);
                    Preferences.setCrashlyticsEnabled(response.data.crashlyticsEnabled);
                    Preferences.setGaEnabled(response.data.googleAnalyticsEnabled);
                    Preferences.setNeedToUploadAppIcon(response.data.needToUploadAppIcon);
                    Preferences.setAllowRecordSession(response.data.allowRecordSession);
                    Preferences.setManualVideoRecordEnabled(response.data.manualVideoRecordEnabled);
                    Preferences.setDebug(response.data.debug);
                    Preferences.setScreensCompareDisabled(response.data.screensCompareDisabled);
                    // Resetting the inactive time to 0 clears any earlier block once a normal
                    // config arrives.
                    Preferences.setAccountInactiveTime(0);
                    Preferences.setTriggerModeAllowed(response.data.isAllowTriggerMode());
                    Logger.logInfoTagged(tag, "Download configs success, status: OK");
                } else {
                    // With a non-OK status, ACCOUNT_INACTIVE stores the block the same way as a
                    // blocked OK response. OTHER_ERROR writes no log, and any other code logs the
                    // raw JSON.
                    ErrorCode errorCode = response.errorCode;
                    if (errorCode == ErrorCode.ACCOUNT_INACTIVE) {
                        Logger.logErrorForced("UserX", jObj.toString());
                        Preferences.setAccountInactiveTime(response.data.getBlockingDuration());
                        Preferences.setAccountInactiveStartTime(TimeUtils.getLocalTimeMillis());
                        Preferences.setVersionCode(DeviceUtils.getVersionCode(context));
                        Logger.logInfoTagged(tag, "Download configs err, code: ACCOUNT_INACTIVE");
                    } else if (errorCode != ErrorCode.OTHER_ERROR) {
                        Logger.logErrorForced("UserX", jObj.toString());
                        Logger.logInfoTagged(tag, "Download configs err, code: OTHER_ERROR");
                    }
                }

                Logger.logInfo("Download configs success");
                StreamingService.pushLog("DownloadConfigs: success");
                return true;
            } else {
                Logger.logInfoTagged("RequestConfigsTask", "Download configs err, code: " + responseCode);
                StreamingService.pushLog("DownloadConfigs: err, code: " + responseCode);
            }
        } catch (Exception e) {
            // Exceptions and OutOfMemoryError both fall through to return false, so refreshConfigs
            // leaves the recorder untouched.
            Logger.logErrorWithThrowable("RequestConfigsTask", "Failed to parse response!", e);
            StreamingService.pushLog("DownloadConfigs: err, Failed to parse response! Msg:" + e.getMessage());
        } catch (OutOfMemoryError e) {
            Logger.logErrorWithThrowable("RequestConfigsTask", "OutOfMemoryError!", e);
            StreamingService.pushLog("DownloadConfigs: err, OutOfMemoryError!");
        }

        return false;
    }

    /**
     * The stamp is saved before the request, so it is set even when the request fails. Recorder
     * changes happen only after success, and only when SessionRecorder is initialized.
     */
    public void refreshConfigs(String serializedJson) {
        Preferences.setLastConfigsRequestStamp(TimeUtils.getLocalTimeMillis());
        if (requestConfigs(serializedJson)) {
            if (SessionRecorder.isInitialized()) {
                SessionRecorder recorder = SessionRecorder.getInstance();
                if (SessionRecorder.isTrackingAllowed()) {
                    // A session already running is left alone; otherwise the tracking session and
                    // video recording start together.
                    if (!recorder.getSessionState().isSessionStarted()) {
                        recorder.startTrackingSession();
                        recorder.startVideoRecording();
                    }
                } else {
                    // When tracking is not allowed, recording stops and the upload queue is
                    // cleared.
                    SessionRecorder.stopRecording(true);
                    SessionRecorder.clearUploadQueue();
                }

                // Runs after both branches above, but only while tracking is allowed.
                if (SessionRecorder.isTrackingAllowed() && !recorder.getSessionState().isVideoStarted()) {
                    // This restarts the video recorder when a session was already running but its
                    // video had stopped.
                    recorder.getVideoRecorder().start();
                }
            }
        }
    }
}
