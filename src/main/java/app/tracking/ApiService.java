/*
 * Turns session uploads, config downloads and app icon uploads into JobScheduler jobs that run
 * ApiJobService. The request kind and its arguments travel as string extras in a
 * PersistableBundle. Each kind uses its own fixed job id: 1 for configs, 2 for sessions and 3 for
 * the icon. Session uploads also depend on the stored sending method, on Wi-Fi state and on the
 * process-wide shouldContinue flag, and they wait at least five seconds before running. Scheduling
 * failures are logged and never reach the caller.
 */
package app.tracking;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import pro.userx.server.job.ApiJobService;
import pro.userx.server.model.request.ClientConfigsRequest;
import pro.userx.server.model.response.SendingMethod;

public class ApiService {

    /**
     * Static, so one flag is shared by every ApiService instance. While it is false,
     * startSessionUpload schedules nothing.
     */
    private static final AtomicBoolean shouldContinue = new AtomicBoolean(true);

    private final Context context;

    public ApiService(Context context) {
        this.context = context;
    }

    /**
     * Passes a null folder name, which is stored in the job extras as a null
     * INITIATED_FOLDER_NAME.
     */
    public void uploadAllSessions(boolean onlyVideo) {
        startSessionUpload(null, onlyVideo);
    }

    public void uploadSessionFolder(String initiatedFolderName) {
        startSessionUpload(initiatedFolderName, false);
    }

    private void startSessionUpload(String initiatedFolderName, boolean onlyVideo) {
        Logger.logInfoTagged("ApiService", "Initiated session upload");
        // When the sending method is not ANY, an upload needs Wi-Fi. For example, a device on
        // mobile data only, with another sending method set, gets just the log line above and no
        // job.
        if ((Preferences.getSendingMethod() == SendingMethod.ANY || DeviceUtils.isWifiConnected(context))
                && shouldContinue.get()) {
            try {
                // JobScheduler replaces a pending job that has the same id, so a new session upload
                // replaces a pending session upload.
                scheduleSafely(buildSessionParams(initiatedFolderName, onlyVideo), true, 2);
            } catch (Exception ex) {
                Logger.logThrowable("ApiService", ex);
            }
        }
    }

    /**
     * Cancels every job this app has scheduled, not only the ones created here.
     */
    public void cancelAll2() {
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancelAll();
    }

    public void downloadConfigs() {

        if (context == null) {
            StreamingService.pushLog("DownloadConfigs: empty context");
            Logger.logInfoTagged("ApiService", "requested DownloadConfigs with empty context! Exit.");
            return;
        }

        StreamingService.pushLog("DownloadConfigs: start");

        Logger.logInfoTagged("ApiService", "Initiated configs download");
        try {
            scheduleSafely(buildConfigParams(), false, 1);
        } catch (Exception ex) {
            Logger.logThrowable("ApiService", ex);
        }
    }

    public void uploadAppIcon() {
        // Null params give an empty extras bundle, so this job carries no ACTION key.
        scheduleSafely(null, false, 3);
    }

    private Map buildConfigParams() {
        // The request JSON is built when the job is scheduled, so the job carries the client data
        // as it was at that moment.
        String request = ApiJson.toClientConfigsJson(new ClientConfigsRequest(context));
        Map params = new HashMap();
        params.put("ACTION", RequestKind.REQUEST_CONFIGS.name());
        params.put("REQUEST", request);
        return params;
    }

    private Map buildSessionParams(String initiatedFolderName, boolean onlyVideo) {
        Map params = new HashMap();
        params.put("ACTION", RequestKind.UPLOAD_SESSION.name());
        params.put("INITIATED_FOLDER_NAME", initiatedFolderName);
        params.put("ONLY_VIDEO", String.valueOf(onlyVideo));
        return params;
    }

    /**
     * Catches any failure from scheduleJob, including a ClassCastException from a non-String map
     * entry, and logs it.
     */
    private void scheduleSafely(Map params, boolean delay, int jobId) {
        try {
            scheduleJob(params, delay, jobId);
        } catch (Exception ex) {
            Logger.logErrorForced("Unable to call api!", ex.getMessage(), ex);
        }
    }

    private void scheduleJob(Map params, boolean delay, int jobId) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        PersistableBundle bundle = new PersistableBundle();
        if (params != null) {
            for (Object key : params.keySet()) {
                // Every key and value must be a String because of these casts. A null value is
                // stored as a null string.
                bundle.putString((String) key, (String) params.get(key));
            }
        }
        JobInfo.Builder builder = new JobInfo.Builder(jobId, new ComponentName(context, ApiJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(bundle);
        if (delay) {
            // The job runs no earlier than 5000 ms after it is scheduled.
            builder.setMinimumLatency(5000L);
        }
        JobInfo jobInfo = builder.build();
        jobScheduler.schedule(jobInfo);
    }

    /**
     * Returns the shared flag object itself, so callers can read it or change it without going
     * through setShouldContinue.
     */
    public static AtomicBoolean getShouldContinue() {
        return shouldContinue;
    }

    public static void setShouldContinue(boolean value) {
        shouldContinue.set(value);
        Logger.logInfoTagged("ApiService", "setShouldContinue: " + value);
    }
}
