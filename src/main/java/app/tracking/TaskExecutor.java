/*
 * Runs one API request on a new background thread. The task is chosen by RequestKind, and its
 * arguments are read from string extras in the Bundle. The listener is called on that thread after
 * the task ends, whether it returned or threw.
 */
package app.tracking;

import android.content.Context;
import android.os.Bundle;

public abstract class TaskExecutor {

    public static void execute(final Context context, final RequestKind kind, final Bundle bundle, final OnFinishedListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // A kind that matches no branch does nothing but still reaches onFinished.
                    if (RequestKind.REQUEST_CONFIGS == kind) {
                        new RequestConfigsTask(context).refreshConfigs(bundle.getString("REQUEST"));
                    } else if (RequestKind.UPLOAD_ICON == kind) {
                        new IconUploadTask(context).upload();
                    } else if (RequestKind.UPLOAD_SESSION == kind) {
                        // ONLY_VIDEO arrives as a string. parseBoolean gives false for null or for
                        // anything but "true", ignoring case.
                        new UploadSessionTask(context).uploadSessionData(bundle.getString("INITIATED_FOLDER_NAME"), Boolean.parseBoolean(bundle.getString("ONLY_VIDEO")));
                    }
                } catch (Exception ex) {
                    Logger.logErrorWithThrowable("ApiTasksExecutor", "Unable to execute task!", ex);
                }
                Logger.logInfoTagged("ApiTasksExecutor", "call onFinished");
                // Sits outside the try, so it runs after failures too. The listener must not be
                // null.
                listener.onFinished();
            }
        }).start();
    }

    public interface OnFinishedListener {

        void onFinished();
    }
}
