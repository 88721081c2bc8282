/*
 * Drives session recording from Android activity lifecycle callbacks. A resumed-activity counter,
 * the cold-start flag and a 2000 ms delayed background check together decide when the app counts
 * as backgrounded. Each resume that starts a tracking session does four things: it checks for
 * session expiry from the last pause stamp, schedules wrapping of the window callbacks with touch
 * wrappers, registers a screenshot watcher and starts a timer that re-runs the wrapping. It also
 * attaches the frame-metrics listener. Pause and disable undo this per-activity setup.
 * enableFrameMetrics must run before a resume for its listener to be attached, and disable blocks
 * wrapping until enableCallbacks is called.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.FrameMetrics;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "AppActivityLifecycleCallbacks";

    private ScreenshotWatcher screenshotWatcher;
    /**
     * Elapsed-realtime stamp of the last pause. When reset to 0, the next expiry check compares
     * against boot time, so it almost always counts as expired.
     */
    private long backgroundSince = 0;
    /**
     * Set by disable and cleared only by enableCallbacks; while true, installWindowCallbacks
     * returns at once.
     */
    private boolean callbacksDisabled = false;
    /**
     * Weak references to every wrapper installed, so removeWindowCallbacks can restore the
     * original callbacks without keeping the wrappers alive.
     */
    private final List windowCallbacks = new ArrayList();
    private boolean tracking;
    /**
     * Incremented on each resume and decremented on each pause, so zero means no activity is
     * currently resumed.
     */
    private int activityCount = 0;
    /**
     * True until the first resume clears it; the background runnable sets it back to true, so a
     * later resume knows there is no pending background check to cancel.
     */
    private boolean coldStart = true;

    /**
     * Installs the window callbacks once an activity is current, otherwise retries later
     */
    private final Runnable installRunnable = new Runnable() {
        @Override
        public void run() {
            // Retries every 700 ms, and keeps retrying until some activity is current.
            Activity current = ActivityTracker.getCurrentActivity();
            if (current != null) {
                installWindowCallbacks();
            } else {
                scheduleInstall();
            }
        }
    };

    /**
     * Check application is in background or not
     */
    private final Runnable backgroundRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted 2000 ms after the counter drops to zero; it does nothing if an activity
            // resumed in the meantime.
            onAppBackgrounded();
        }
    };

    /**
     * Stays null until enableFrameMetrics runs on API 24 or higher; onActivityResumed attaches it
     * only when it is non-null.
     */
    private Window.OnFrameMetricsAvailableListener frameListener = null;

    /**
     * Bound to the main looper, so the install and background runnables always run on the UI
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Lazily creates the screenshot watcher for the given activity.
     * @return the watcher, or null if it could not be created
     */
    private ScreenshotWatcher getScreenshotWatcher(final Activity activity) {
        // The cached watcher is returned as is; pause and disable null it, so the next resume
        // builds a fresh one.
        if (screenshotWatcher != null) return screenshotWatcher;

        try {
            ContentResolver contentResolver = activity.getContentResolver();
            ScreenshotWatcher.ScreenshotCallback listener = new ScreenshotWatcher.ScreenshotCallback() {
                @Override
                public void onScreenshot(SessionInfo sessionInfo) {
                    SystemEvents.onScreenShotTaken();
                }
            };
            screenshotWatcher = new ScreenshotWatcher(contentResolver, listener);
            return screenshotWatcher;
        } catch (Exception ignored) {
            // A failure returns null and leaves the field unset, so the next call tries again.
            Logger.logInfoTagged(TAG,"Unable to instantiate ScreenshotWatch! Msg: " + ignored.getMessage());
            return null;
        }
    }

    /**
     * Wraps the window callbacks of the current activity's root views
     * and installs touch listeners on popup menus.
     */
    private void installWindowCallbacks() {
        if (callbacksDisabled) return;

        try {
            Activity currentActivity = ActivityTracker.getCurrentActivity();
            if (currentActivity == null) return;

            List allRootViews = ViewUtils.getRootViews(currentActivity);

            Iterator iterator = allRootViews.iterator();
            while (iterator.hasNext()) {
                WindowViewInfo info = (WindowViewInfo) iterator.next();
                View view = info.getView();

                // Popup roots get a touch listener placed by their bounds, instead of a wrapped
                // window callback.
                if (ViewUtils.isPopupWindow(view)) {
                    PopupMenuInstaller.install(view, info.getBounds());
                    Logger.logInfoTagged(TAG, "PopupMenuTouchListener installed");
                } else {
                    // look up the window that owns the view, otherwise ignore it
                    Object any = ReflectionUtils.getFieldValue("mWindow", view);
                    // When the view holds no window in that field, the synthetic
                    // enclosing-instance field is read instead; wrapping goes ahead only if either
                    // field gives a Window.
                    if (any == null){
                        any = ReflectionUtils.getFieldValue("this$0", view);
                    }

                    if (any instanceof Window) {
                        Window window = (Window) any;
                        Window.Callback callback = window.getCallback();
                        // do not wrap windows that belong to another activity
                        Object appName = ReflectionUtils.getFieldValue("mAppName", window);

                        // Wrapping is allowed when the window has no app name, or the name ends
                        // with the current activity's class name; e.g. "p/x.MainActivity" with
                        // activity x.MainActivity passes, while "p/x.Other" does not.
                        boolean canWrapCallback = !(appName != null && !appName.toString().endsWith(currentActivity.getClass().getName()));
                        // Timer ticks call this method repeatedly, and this check keeps wrappers
                        // from stacking on a window already wrapped.
                        canWrapCallback = canWrapCallback && !(callback instanceof TouchGestureCallback); // not already wrapped
                        if (canWrapCallback) {
                            TouchGestureCallback touchGestureCallback = new TouchGestureCallback(currentActivity, callback);
                            windowCallbacks.add(new WeakReference(touchGestureCallback));
                            window.setCallback(touchGestureCallback);

                            Logger.logInfoTagged(TAG, "WindowCallback installed, originalClassName: " + callback.getClass().getName());
                        }
                    }
                }
            }
            // Runs after every completed pass, even when nothing was wrapped.
            SessionRecorder.getInstance().getVideoRecorder().onCallbacksInstalled();
        } catch (Throwable throwable) {
            Logger.logThrowable(TAG, throwable);
        }
    }


    private void removeFrameListener(Activity activity) {
        if (activity == null || frameListener == null) return;
        try {
            // Frame metrics listeners exist only from API 24 (N), so older devices skip removal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.getWindow().removeOnFrameMetricsAvailableListener(frameListener);
                Logger.logInfoTagged(TAG,"onFrameMetricsAvailableListener removed");
            }
        } catch (Exception ignored) {
            Logger.logDebugError(TAG,"unable to removeOnFrameMetricsAvailableListener! Msg: " + ignored.getMessage());
        }
    }

    /**
     * Checks whether more than 3 s passed since the last pause; if so, the current
     * session is stopped and the activity id and background counter are reset.
     * @return true if user session expired
     */
    private boolean isSessionExpired() {
        long realTime = TimeUtils.elapsedRealtime();
        // Example: paused at 10000 and resumed at 12500 gives 2500, not expired; resumed at 13001
        // gives 3001, which is expired.
        boolean expired = realTime - backgroundSince > 3000;
        if (expired) {
            // An expired session is force-stopped, a new activity id is generated and the
            // background counter is reset.
            SessionRecorder.getInstance().forceManualStop();
            ActivityTracker.generateActivityId();
            BackgroundEvents.resetCounter();
        }
        return expired;
    }

    private void onAppBackgrounded(){
        if (activityCount == 0){
            Logger.logInfoTagged(TAG, "looks like app in background");
            // With coldStart already true the background is not reported again, so it is sent at
            // most once per foreground period.
            if (!coldStart){
                coldStart = true;
                SessionRecorder.getInstance().onGoToBackground(20);
            }
        }
    }


    private void scheduleInstall() {
        // Each call adds another pending post and does not remove earlier ones.
        mainHandler.postDelayed(installRunnable, 700);
    }

    /**
     * Restores the original window callbacks and forgets the wrappers
     */
    private void removeWindowCallbacks() {
        Iterator iterator = windowCallbacks.iterator();
        WeakReference ref;
        while (iterator.hasNext()) {
            ref = null;
            try {
                ref = (WeakReference) iterator.next();
                if (ref != null && ref.get() != null) {
                    ((TouchGestureCallback) ref.get()).restoreCallback();
                    // The original callback is put back first, then the reference is cleared.
                    ref.clear();
                }
            } catch (Exception ignored) {
                Logger.logWarning(TAG, "removeCallback err! Msg: " + ignored.getMessage());
            }
            // Every entry fetched is dropped, including those whose wrapper was already collected
            // or whose restore threw.
            if (ref != null) {
                iterator.remove();
            }
        }
    }

    /**
     * Replaces the listener and detaches the old one from the current activity; the new one is
     * attached only on the next resume. With enabled false, rendered frames are still reported,
     * but no animation duration is recorded.
     */
    public void enableFrameMetrics(final boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            removeFrameListener(ActivityTracker.getCurrentActivity());

            frameListener = new Window.OnFrameMetricsAvailableListener() {
                @Override
                public void onFrameMetricsAvailable(Window window, FrameMetrics metrics, int dropCountSinceLastInvocation) {
                    try {
                        SessionRecorder.getInstance().getVideoRecorder().onFrameRendered();
                        if (!enabled) return;

                        long animationDuration = metrics.getMetric(FrameMetrics.ANIMATION_DURATION);
                        SessionRecorder.getInstance().getVideoRecorder().addFrameMetric(animationDuration);
                    } catch (Exception e) {
                        Logger.logErrorWithThrowable(TAG,"Err in onFrameMetricsAvailable! Msg: " + e.getMessage(), e);
                    }
                }
            };
        }
    }

    public void setColdStart(boolean coldStart) {
        this.coldStart = coldStart;
    }

    public void resetBackgroundTime() {
        backgroundSince = 0;
    }

    public boolean isTracking() {
        return tracking;
    }

    /**
     * Only lifts the block set by disable; tracking stays false until the next resume sets it.
     */
    public void enableCallbacks() {
        this.callbacksDisabled = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Logger.logDebugError(TAG, "onActivityCreated " + activity.getClass() + "");
        // Creates the watcher early; onActivityResumed registers it.
        getScreenshotWatcher(activity);
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.logInfoTagged(TAG, "onActivityDestroyed " + activity.getClass() + "");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activityCount--;
        // Example: activity A pauses (1 to 0) and posts the check, then B resumes (0 to 1); with
        // coldStart false, the resume removes the check before it fires.
        if (activityCount == 0){
            // set application goes to background after 2s, 2s used as delay between each activity going background/foreground
            mainHandler.postDelayed(backgroundRunnable, 2000);
        }

        Logger.logInfoTagged(TAG, "onActivityPaused " + activity.getClass() + "");
        FragmentTracker.clear();
        ActivityTracker.onActivityPaused(activity);
        StreamingService.pushActivityPause();

        try {
            if (screenshotWatcher != null) {
                screenshotWatcher.unregister();
                // Nulling the field makes the next resume build a watcher from that activity's
                // resolver.
                screenshotWatcher = null;
            }
        } catch (Throwable ignored) {
            Logger.logDebugError(TAG, "Unable to unregister screenshot watcher! " + ignored.getMessage());
        }

        // This stamp is what isSessionExpired measures against on the next resume.
        this.backgroundSince = TimeUtils.elapsedRealtime();

        removeWindowCallbacks();
        TimerHelper.getInstance().stop();
        removeFrameListener(activity);
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        boolean sessionExpired = false;
        activityCount++;

        if (activityCount == 1){
            if (coldStart){
                // first init
                coldStart = false;
            }else{
                // not first init
                // cancel the pending background check
                mainHandler.removeCallbacks(backgroundRunnable);
            }
        }

        ApiService.setShouldContinue(false);

        Logger.logDebugError(TAG, "onActivityResumed " + activity.getClass() + "");
        // Set even when no tracking session starts below.
        this.tracking = true;
        ActivityTracker.onActivityResumed(activity);

        SessionRecorder recorder = SessionRecorder.getInstance();

        // All per-session setup below runs only when the recorder agrees to start a tracking
        // session.
        if (recorder.startTrackingSession()) {
            recorder.startVideoRecording();

            // Checked after recording starts, so an expired session is force-stopped and replaced
            // by a new activity id before the resume is pushed.
            sessionExpired = isSessionExpired();

            StreamingService.pushActivityResume(ActivityTracker.getActivityId());
            FragmentTracker.trackActivity(activity);

            // The first wrapping attempt comes 700 ms later; the timer below re-runs it on each
            // tick, so root views that appear later also get wrapped.
            scheduleInstall();
            DeviceScreenObserver.onActivityChanged(activity);

            /** Screenshot capture start */
            try {
                if (getScreenshotWatcher(activity) != null){
                    // getScreenshotWatcher has just stored the watcher in the field, so it is
                    // non-null here.
                    screenshotWatcher.register();
                }
            } catch (Throwable ignored) {
                Logger.logDebugError(TAG, "Unable to register screenshot watcher! " + ignored.getMessage());
            }
            /** Screenshot capture end */

            TimerHelper.getInstance().start(new TimerHelper.TimeChangeListener() {
                @Override
                public void onChanged() {
                    installWindowCallbacks();
                }
            });

            if (frameListener != null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // new Handler() binds to the calling thread's looper, which is the main
                        // thread for lifecycle callbacks.
                        activity.getWindow().addOnFrameMetricsAvailableListener(frameListener, new Handler());
                        Logger.logInfoTagged(TAG, "onFrameMetricsAvailableListener installed, " + (frameListener == null ? "null" : "not null"));
                    }
                }catch (Exception e){
                    Logger.logErrorWithThrowable(TAG,"unable to addOnFrameMetricsAvailableListener!", e);
                }
            }

            DeviceScreenObserver.registerHeldScreen();
        }

        if (sessionExpired && TimeUtils.getLocalTimeMillis() - backgroundSince > 20000) {
            long lastConfigsRequestStamp = Preferences.getLastConfigsRequestStamp();
            // The flush and time sync run only for an expired session, and only if no config
            // request was ever stamped (0) or the last one is more than 20000 ms old.
            if (lastConfigsRequestStamp == 0 || TimeUtils.getLocalTimeMillis() - lastConfigsRequestStamp > 20000) {
                SessionRecorder.getInstance().flushEvents();
                TimerHelper.syncTime(false);
            }
        }

        // Runs on every resume, whether or not a session started.
        DeviceScreenObserver.refreshDisplaySize(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // do nothing
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.logDebugError(TAG, "onActivityStarted " + activity.getClass() + "");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.logInfoTagged(TAG, "onActivityStopped " + activity.getClass() + "");
        // A stop of an activity that ActivityTracker ignores is reported as a home press.
        if (ActivityTracker.isIgnored(activity)) SystemEvents.onHomePressed();
    }


    public void disable() {
        // Tracking is switched off and wrapping is blocked; a later resume sets tracking back to
        // true, but wrapping stays blocked until enableCallbacks.
        this.tracking = false;
        this.callbacksDisabled = true;
        FragmentTracker.clear();

        try {
            if (screenshotWatcher != null) {
                screenshotWatcher.unregister();
                screenshotWatcher = null;
            }
        } catch (Throwable ignored) {
            Logger.logDebugError(TAG, "Unable to unregister screenshot watcher! " + ignored.getMessage());
        }

        removeWindowCallbacks();
        TimerHelper.getInstance().stop();
        removeFrameListener(ActivityTracker.getCurrentActivity());
    }
}
