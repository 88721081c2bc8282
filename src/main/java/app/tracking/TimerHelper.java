/*
 * Lazily created singleton that polls the current activity's window hash on a Timer and calls a
 * listener when the hash changes. start cancels any earlier timer, then schedules a task that
 * first runs after 700 ms and then every 300 ms. A tick does nothing while tracking is not
 * allowed. The static syncTime separately runs an NTP sync on the AsyncTask thread pool and pushes
 * time info whether the sync succeeds or throws.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.AsyncTask;

import java.util.Timer;
import java.util.TimerTask;

import pro.userx.ServerUrls;

public class TimerHelper {

    private static TimerHelper instance;
    private long lastTickMillis = 0;
    private long lastSignature = 0L;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Creates the instance on the first call and checks again inside the lock, so two racing first
     * calls do not each build one.
     */
    public static TimerHelper getInstance() {
        if (instance == null) {
            synchronized (TimerHelper.class) {
                if (instance == null) {
                    instance = new TimerHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Returns at once; the work runs on a pool thread. logReports turns on the NTP client's
     * logging before the sync.
     */
    public static void syncTime(final boolean logReports) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.logInfoTagged("TimerHelper", "syncTime start");
                    long startMillis = System.currentTimeMillis();
                    Application app = SessionRecorder.getAppContext();

                    NtpClient ntpClient = NtpClient.builder()
                            .host(ServerUrls.getNtpHost())
                            .connectTimeout(4000)
                            .context(app)
                            .readTimeout(3000);

                    if (logReports) {
                        NtpClient.enableLogging();
                    }

                    ntpClient.sync();

                    // Wall-clock time from before the client is built to after sync returns; it is
                    // used only in the log line.
                    long processingTime = System.currentTimeMillis() - startMillis;
                    StreamingService.pushTimeInfo();
                    Logger.logInfoTagged("TimerHelper", "syncTime finished, processingTime: " + processingTime);

                } catch (Exception ex) {
                    // Time info is pushed on failure too, so the streaming service receives it
                    // either way.
                    StreamingService.pushTimeInfo();
                    Logger.logDebugError("TimerHelper", "syncTime error, msg: " + ex.getMessage());
                }
            }
        });
    }

    public void start(final TimeChangeListener listener) {
        // Cancelling first means only the timer from the latest start keeps running.
        stop();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    if (!SessionRecorder.isTrackingAllowed()) {
                        return;
                    }

                    long currentMillis = System.currentTimeMillis();
                    long timeSinceLastTick = currentMillis - lastTickMillis;

                    // With a 300 ms period the gap is normally about 300 ms and passes this check.
                    // On the first tick lastTickMillis is 0, so the gap is huge. Ticks that fire
                    // within 100 ms of the previous one skip the comparison but still update
                    // lastTickMillis.
                    if (timeSinceLastTick > 100) {
                        Activity currentActivity = ActivityTracker.getCurrentActivity();
                        long newSignature = ViewUtils.getWindowHash(currentActivity);

                        // lastSignature starts at 0, so the first check fires the listener unless
                        // the hash itself is 0.
                        if (lastSignature != newSignature) {
                            listener.onChanged();
                        }

                        lastSignature = newSignature;
                    }

                    // Any throwable is swallowed because an exception escaping a TimerTask would
                    // cancel the whole java.util.Timer.
                    lastTickMillis = currentMillis;
                } catch (Throwable throwable) {
                    // ignore
                }
            }
        };

        timer = new Timer();
        int delay = 700;
        int intervalTime = 300;
        timer.schedule(timerTask, delay, intervalTime);
    }

    public void stop() {
        if (timerTask != null) {
            timerTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }
    }

    public interface TimeChangeListener {
        public abstract void onChanged();
    }

}
