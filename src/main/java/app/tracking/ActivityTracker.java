/*
 * Finds and caches the foreground activity in static fields that every caller shares.
 * onActivityResumed stores a forced holder, and onActivityPaused drops it and remembers the paused
 * name. getCurrentActivity tries the cached holder first, then scans the framework's activity
 * records by reflection. The holder also caches window manager internals for getWindowManagerState
 * until they expire or clearWindowState drops them.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class ActivityTracker {

    private static ActivityHolder currentHolder;
    private static ActivityHolder pausedHolder;
    private static String activityId;

    /**
     * Walks down the chain of ContextWrapper base contexts until it meets an Activity; it gives
     * null on reaching an Application, a context that is not a wrapper, or a null base.
     */
    public static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper) || context instanceof Application) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static View getContentView(Activity activity) {
        View rootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return rootView;
    }

    public static void generateActivityId() {
        activityId = DeviceUtils.generateRandomId();
        Logger.logInfoTagged("ActivityService", "new activityId generated: " + activityId);
    }

    public static Activity getCurrentActivity() {
        try {
            if (currentHolder != null) {
                Object record = currentHolder.getRecord();
                // A holder without a record is usable only if onActivityResumed forced it. The 50
                // ms test below uses the absolute difference, so a timestamp in the future also
                // passes: resume stamps now plus 30 ms, and a lookup 10 ms after resume gives |10
                // - 30| = 20, under 50.
                if (currentHolder.isForced() || record != null) {
                    // a recently confirmed activity is returned without checking its state again
                    if (Math.abs(System.currentTimeMillis() - currentHolder.getTimestamp()) < 50L) {
                        ActivityAccessMonitor.onActivityAccessed();
                        return currentHolder.getActivity();
                    }
                    // Past the 50 ms window, a forced holder is returned without a check, and a
                    // record is kept only while its paused field is false; the timestamp is
                    // renewed so the next 50 ms skip reflection.
                    if (currentHolder.isForced() || !(Boolean) ReflectionUtils.getField("paused", record)) {
                        currentHolder.setTimestamp(System.currentTimeMillis());
                        ActivityAccessMonitor.onActivityAccessed();
                        return currentHolder.getActivity();
                    }
                }
                // Reached when the record reports paused or a non-forced holder has no record; an
                // exception in the checks skips this line, leaving the holder as it was, and goes
                // on to the scan.
                currentHolder = null;
            }
        } catch (Throwable ignore) {
        }
        try {
            final Object currentActivityThread = ReflectionUtils.getMethod("currentActivityThread", ReflectionUtils.loadClass("android.app.ActivityThread")).invoke(null);
            Map activities = (Map) ReflectionUtils.getField("mActivities", currentActivityThread);
            if (activities != null && !activities.isEmpty()) {
                for (Object record : activities.values()) {
                    if (!(Boolean) ReflectionUtils.getField("paused", record)) {
                        Activity activity = (Activity) ReflectionUtils.getField("activity", record);
                        if (activity != null) {
                            // skip an activity that has just been paused
                            if (pausedHolder != null && DeviceUtils.isEqual(pausedHolder.getActivityName(), activity.toString()) && System.currentTimeMillis() - pausedHolder.getTimestamp() < 300L) {
                                // The match uses toString text, so only the instance passed to
                                // onActivityPaused is skipped: paused at 5000 ms, a scan at 5200
                                // skips it (200 < 300), and a scan at 5400 accepts it.
                                continue;
                            }
                            ActivityAccessMonitor.onActivityAccessed();
                            currentHolder = new ActivityHolder(System.currentTimeMillis(), record, activity, activity.toString(), false);
                            Logger.logInfoTagged("ActivityService", "activity found " + activity);
                            return activity;
                        }
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        return null;
    }


    /**
     * Saves the name and time for the 300 ms skip in the scan, and drops the cached holder only
     * when it holds this same instance, compared by reference.
     */
    public static void onActivityPaused(Activity activity) {
        pausedHolder = new ActivityHolder(System.currentTimeMillis(), null, null, activity.toString(), false);
        if (currentHolder != null && currentHolder.getActivity() != null && activity == currentHolder.getActivity()) {
            currentHolder = null;
            Logger.logInfoTagged("ActivityService", "activityHolder cleared");
        }
    }

    public static boolean isIgnored(Context context) {
        return false;
    }

    public static WindowGlobals getWindowManagerState() {
        if (currentHolder == null || currentHolder.getActivity() == null) {
            return null;
        }
        final WindowGlobals state = currentHolder.getWindowState();
        // Rebuilds by reflection from the activity's WindowManager: its mGlobal object, then that
        // object's mRoots and mParams, and stores the result on the holder. The holder is read
        // directly, without getCurrentActivity's paused check.
        if (state == null || state.isExpired()) {
            Object windowManager = ReflectionUtils.getField("mGlobal", currentHolder.getActivity().getWindowManager());
            Object roots = ReflectionUtils.getField("mRoots", windowManager);
            Object params = ReflectionUtils.getField("mParams", windowManager);
            WindowGlobals result = new WindowGlobals(windowManager, roots, params);
            currentHolder.setWindowState(result);
            return result;
        } else {
            return state;
        }
    }

    public static void onActivityResumed(Activity activity) {
        try {
            // Stamped 30 ms ahead, so the 50 ms fast path covers roughly the first 80 ms after
            // resume. Forced means no record is needed and the paused field is never read.
            currentHolder = new ActivityHolder(System.currentTimeMillis() + 30L, null, activity, activity.toString(), true);
        } catch (Throwable ignore) {
        }
    }

    public static String getActivityId() {
        return activityId;
    }

    public static void clearWindowState() {
        if (currentHolder == null) {
            return;
        }
        currentHolder.setWindowState(null);
    }

}
