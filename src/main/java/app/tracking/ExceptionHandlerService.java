/*
 * Chains a process-wide uncaught exception handler in front of whatever default handler was set
 * before install(). On a crash it first resets the activity callback's background time. When crash
 * tracking and tracking are both allowed, it also logs the throwable, pushes a crash event tagged
 * with crashTag and finalizes the stream. It then delegates to the previous handler.
 */
package app.tracking;

import android.app.Application;
import android.util.Log;

public abstract class ExceptionHandlerService {

    /**
     * Generated once when the class loads, so every crash event pushed by this process carries the
     * same tag.
     */
    private final static String crashTag = TitleBindingBase.generateId();
    private static Thread.UncaughtExceptionHandler defaultHandler;

    public static String getCrashTag() {
        return crashTag;
    }

    public static void install() {
        installHandler();
    }

    /**
     * Every step runs inside an outer catch of Throwable, including the call to the previous
     * handler, so this method itself never throws.
     */
    private static void handleUncaught(final Thread thread, final Throwable throwable) {
        try {
            SessionRecorder sessionRecorder = SessionRecorder.getInstance();

            try {
                if (sessionRecorder != null && sessionRecorder.getActivityCallback() != null) {
                    // A failure here is logged separately so it cannot stop the crash event below
                    // from being pushed.
                    sessionRecorder.getActivityCallback().resetBackgroundTime();
                } else {
                    Logger.logDebugError("ExceptionHandlerService", "Unable to clearActivityPauseTime: Applog or callback is null!");
                }

            } catch (Exception ex) {
                Logger.logErrorWithThrowable("ExceptionHandlerService", "Unable to clearActivityPauseTime!", ex);
            }

            if (SessionRecorder.isCrashTrackingEnabled() && SessionRecorder.isTrackingAllowed()) {
                Logger.logErrorWithThrowable("ExceptionHandlerService", "Handled uncaught exception!", throwable);
                Logger.logInfoTagged("ExceptionHandlerService", "has activity request");
                StreamingService.pushCrashEvent(throwable.getMessage(), Log.getStackTraceString(throwable), crashTag);

                Application application = SessionRecorder.getAppContext();
                if (application != null) {
                    StreamingService.finalizeStream(application, true);
                }
            }

            // The previously installed handler runs only after the crash event has been pushed and
            // the stream finalized.
            defaultHandler.uncaughtException(thread, throwable);
        } catch (Throwable ex) {
            // ignore
        }
    }

    private static void installHandler() {
        // The current default is saved before it is replaced so handleUncaught can hand off to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable throwable) {
                Logger.logInfoTagged("ExceptionHandlerService", "Detected uncaught exception: " + throwable.getMessage());
                handleUncaught(t, throwable);
            }
        });
    }
}
