/*
 * Holds one snapshot of an activity for ActivityTracker: the time it was last confirmed, the
 * framework record object it was read from, the activity, its toString text used as a name, and
 * whether it was set directly on resume instead of found by a lookup. Only the timestamp and the
 * cached window state change after construction.
 */
package app.tracking;

import android.app.Activity;

public class ActivityHolder {

    private long timestamp;
    private WindowGlobals windowState;
    private Object record;
    private Activity activity;
    private String activityName;
    private boolean forced;

    public ActivityHolder(long timestamp, Object record, Activity activity, String activityName, boolean forced) {
        this.timestamp = timestamp;
        this.record = record;
        this.activity = activity;
        this.activityName = activityName;
        this.forced = forced;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setWindowState(WindowGlobals windowState) {
        this.windowState = windowState;
    }

    public String getActivityName() {
        return activityName;
    }

    public Object getRecord() {
        return record;
    }

    public WindowGlobals getWindowState() {
        return windowState;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isForced() {
        return forced;
    }
    
}
