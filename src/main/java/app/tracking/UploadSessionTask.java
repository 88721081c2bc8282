/*
 * Uploads stored stream files to the server and deletes them once the server accepts them.
 * uploadSessionData chooses the streams and retries uploadPending, which groups their files and
 * sends them through uploadBatch: one POST to api/uploadSessionV2, then one POST to
 * api/uploadVideo per group entry. All three share one result code: -1 for failure, 0 for success,
 * and 2 when the server accepts the data but its reply refuses video, which skips the video step.
 * Work stops when the getShouldContinue flag is unset.
 */
package app.tracking;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import pro.userx.ServerUrls;
import pro.userx.server.model.response.BaseApiResponse;
import pro.userx.server.model.response.Status;
import pro.userx.server.model.response.UploadMetaApiResponse;

public class UploadSessionTask extends SslBaseTask {
    public UploadSessionTask(Context context) {
        super(context);
    }

    /**
     * Writes every file in list back to back as one JSON request body, with the stream names in
     * the StreamName header. Files are deleted only after a 200 reply whose status is OK, so any
     * failure leaves them on disk. z marks the session request, the only one whose reply can turn
     * success into 2.
     */
    private int uploadBatch(String str, String str2, List list, boolean z) {
        // Any exception from connecting, writing or parsing is logged and leaves this at -1.
        int i = -1;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str2).openConnection();
            applySsl(httpURLConnection, cloudSslContext);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setRequestProperty("Api-Key", Preferences.getApiKey());
            httpURLConnection.setRequestProperty("StreamName", str);
            httpURLConnection.setRequestProperty("AppPackage", context.getPackageName());
            httpURLConnection.setRequestProperty("OSName", "ANDROID");
            httpURLConnection.setRequestProperty("DeviceId", DeviceUtils.getDeviceId(context));
            httpURLConnection.setRequestProperty("DeviceIdV2", DeviceUtils.getDeviceIdV2());
            httpURLConnection.setRequestProperty("Sdk-Version", String.valueOf(223));
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestProperty("Connection", "Close");
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            OutputStream outputStream = httpURLConnection.getOutputStream();
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                FileUtils.writeFileToStream(it.next(), outputStream);
            }
            outputStream.flush();
            outputStream.close();
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode != 200) {
                Logger.logError("Upload error " + responseCode);
            } else {
                JSONObject readJson = ApiJson.readJson(httpURLConnection.getInputStream());
                BaseApiResponse data = ApiJson.parseUploadMetaResponse(readJson);
                if (data.getStatus() != Status.OK) {
                    Logger.logWarning("UploadSessionTask", "Upload status != OK, response: " + readJson.toString());
                } else {
                    // Example: z true with reply data whose isCanUploadVideo is false gives 2; z
                    // false, null data or isCanUploadVideo true gives 0.
                    i = (!z || data.getData() == null || ((UploadMetaApiResponse) data.getData()).isCanUploadVideo()) ? 0 : 2;
                    Iterator<String> it2 = list.iterator();
                    while (it2.hasNext()) {
                        FileUtils.deleteRecursively(it2.next());
                    }
                }
            }
        } catch (Exception e) {
            Logger.logErrorWithThrowable("UploadSessionTask", "Unable to upload data!", e);
        }
        return i;
    }

    /**
     * Returns -1 when getStreamsGroups yields null. With z set (video only) or an empty
     * getTouchTargets list, the session POST is skipped and counted as 0 so the video uploads
     * still run.
     */
    private int uploadPending(List list, boolean z) {
        ViewSnapshot streamsGroups = FileUtils.getStreamsGroups(list);
        if (streamsGroups == null) {
            return -1;
        }
        String joinStrings = DeviceUtils.joinStrings(streamsGroups.getVisibleViews(), ",");
        Logger.logInfoTagged("UploadSessionTask", "data to upload: " + streamsGroups.getVisibleViews() + " streams with images, meta bytes: " + streamsGroups.getStartTime() + ", images bytes: " + streamsGroups.getEndTime());
        List touchTargets = streamsGroups.getTouchTargets();
        int uploadBatch = (z || touchTargets.isEmpty()) ? 0 : uploadBatch(joinStrings, ServerUrls.getBaseUrl(Preferences.getApiKey()) + "api/uploadSessionV2", touchTargets, true);
        if (uploadBatch == 0) {
            List scrollViews = streamsGroups.getScrollViews();
            if (!scrollViews.isEmpty()) {
                Iterator it = scrollViews.iterator();
                while (it.hasNext()) {
                    // The first result other than 0 stops the loop and is returned; the remaining
                    // lists stay on disk.
                    uploadBatch = uploadBatch(joinStrings, ServerUrls.getBaseUrl(Preferences.getApiKey()) + "api/uploadVideo", ((TimedScreenList) it.next()).getItems(), false);
                    if (uploadBatch != 0) {
                        break;
                    }
                }
            }
        }
        // Directories from getHiddenViews are removed after 0 and also after 2, as 2 only comes
        // from a session reply with status OK.
        if (uploadBatch == 0 || uploadBatch == 2) {
            for (String str : (List<String>) streamsGroups.getHiddenViews()) {
                FileUtils.deleteRecursively(StreamingService.getUserStreamDir(str));
            }
        }
        return uploadBatch;
    }

    /**
     * z means video only. Streams flagged by isOldStream are deleted first; nothing is uploaded
     * when the continue flag is missing or false or no stream remains.
     */
    public void uploadSessionData(String str, boolean z) {
        String str2;
        AtomicBoolean shouldContinue = ApiService.getShouldContinue();
        if (shouldContinue == null || !shouldContinue.get()) {
            str2 = "stop data uploading (immediately after doWork), reason: shouldContinue = false";
        } else {
            if (z) {
                Logger.logInfoTagged("UploadSessionTask", "upload video only");
            }
            List<StreamEntry> streams = FileUtils.getStreams();
            ArrayList arrayList = new ArrayList();
            for (StreamEntry streamEntry : streams) {
                String streamName = streamEntry.getStreamName();
                if (FileUtils.isOldStream(streamName)) {
                    FileUtils.deleteRecursively(streamName);
                } else {
                    arrayList.add(streamEntry);
                }
            }
            // Takes streams in getStreams order up to and including the one named str; if none
            // matches, null str included, all are taken. Example: a, b, c with str b gives a, b.
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                StreamEntry streamEntry2 = (StreamEntry) it.next();
                arrayList2.add(streamEntry2);
                if (streamEntry2.getStreamName().equals(str)) {
                    break;
                }
            }
            if (arrayList2.isEmpty()) {
                str2 = "No data to upload";
            } else {
                Logger.logInfoTagged("UploadSessionTask", "Streams to upload: " + arrayList2.size());
                // i starts at 1 only to enter the loop, which ends on 0 or 2 or after five -1
                // results.
                int i = 1;
                int i2 = 0;
                // only failed attempts count towards the retry limit
                while (i != 0 && i != 2 && i2 < 5) {
                    // Checked before each attempt, so clearing the flag stops retries but not an
                    // attempt in progress.
                    if (!shouldContinue.get()) {
                        Logger.logInfoTagged("UploadSessionTask", "stop data uploading, reason: shouldContinue = false");
                        return;
                    }
                    try {
                        Logger.logInfoTagged("UploadSessionTask", "trying to upload data. attempts: " + i2);
                        i = uploadPending(arrayList2, z);
                        if (i == -1) {
                            i2++;
                        }
                    } catch (Exception e) {
                        // An exception escaping uploadPending ends the upload with no further
                        // attempts.
                        Logger.logErrorWithThrowable("UploadSessionTask", "Unable to upload data!", e);
                        return;
                    }
                }
                return;
            }
        }
        Logger.logInfoTagged("UploadSessionTask", str2);
    }
}
