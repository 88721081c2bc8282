/*
 * Turns system signals into events for StreamingService. Key presses and the home check run only
 * while SessionRecorder.isSettingFlagO() is true. Battery, network, screenshot and space events
 * are pushed only while ActivityTracker.getCurrentActivity() finds an activity. Manual session and
 * video start and stop events are pushed with no condition.
 */
package app.tracking;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import pro.userx.server.model.request.NetworkType;

public abstract class SystemEvents {


    /**
     * Release time of the last back key, 0 until one occurs; onHomePressed skips its log within
     * 1000 ms of it. For example, back at 10,000 and home at 10,500 give 500, which is not over
     * 1000, so nothing is logged.
     */
    private static final AtomicLong lastBackPressTime = new AtomicLong(0);

    /**
     * Set once a not-enough-space event is pushed; it is public, so code outside this class can
     * read or clear it.
     */
    public static final AtomicBoolean notEnoughSpaceReported = new AtomicBoolean(false);

    public static void onHomePressed() {
        if (!SessionRecorder.isSettingFlagO()) {
            return;
        }
        // Only logs; no event is pushed for the home key.
        if (System.currentTimeMillis() - lastBackPressTime.get() > 1000) {
            Logger.logInfoTagged("SystemEventsService", "onHomePressed");
        }
    }

    public static void onBatteryLevelChanged(int level) {
        if (ActivityTracker.getCurrentActivity() != null) {
            Map<String, String> data = new HashMap<>();
            data.put("level", String.valueOf(level));
            data.put("state", "UNKNOWN");
            StreamingService.pushSystemEventData("BATTERY_STATUS", data);
        }
    }

    public static void onSystemKeyClicked(KeyEvent e) {
        if (!SessionRecorder.isSettingFlagO()) {
            return;
        }
        // Only key-up is handled, so one press yields one event, not two.
        if (e.getAction() != KeyEvent.ACTION_UP) {
            return;
        }
        String k;
        if (SessionRecorder.isSettingFlagO() && (e.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            Logger.logInfoTagged("SystemEventsService", "onSystemKeyClicked: KEYCODE_BACK");
            lastBackPressTime.set(System.currentTimeMillis());
            k = "BACK";
        } else if (SessionRecorder.isSettingFlagO() && (e.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)) {
            Logger.logInfoTagged("SystemEventsService", "onSystemKeyClicked: KEYCODE_VOLUME_UP");
            k = "VOLUME_UP";
        } else if (SessionRecorder.isSettingFlagO() && (e.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            Logger.logInfoTagged("SystemEventsService", "onSystemKeyClicked: KEYCODE_VOLUME_DOWN");
            k = "VOLUME_DOWN";
        } else {
            // Any other key is ignored without an event.
            return;
        }
        StreamingService.pushSystemEventPair("KEY_PRESSED", "key", k);
    }

    public static void onNetworkTypeChanged(NetworkType type) {
        if (ActivityTracker.getCurrentActivity() != null) {
            StreamingService.pushSystemEventPair("USERX_NETWORK_TYPE", "value", type.getValue());
        }
    }

    public static void onManualSessionStart() {
        StreamingService.pushSystemEventPair("MANUAL_SESSION_RECORDING", "action", "START");
    }

    public static boolean onTrimMemory(int level) {
        // Pushes the trim level only when events are pending, and the return tells the caller
        // whether it did.
        if (StreamingService.getPendingEventCount() > 0) {
            StreamingService.pushSystemEventPair("ON_TRIM_MEMORY", "level", String.valueOf(level));
            return true;
        }
        return false;
    }

    public static void onManualSessionStop() {
        StreamingService.pushSystemEventPair("MANUAL_SESSION_RECORDING", "action", "STOP");
    }

    public static void onSkipScreenCapture() {
        if (notEnoughSpaceReported.get()) {
            return;
        }
        // The flag is set only once an activity is present, so a call with no activity pushes
        // nothing and leaves later calls free to report.
        if (ActivityTracker.getCurrentActivity() != null) {
            notEnoughSpaceReported.set(true);
            StreamingService.pushSystemEventPair("SKIP_SCREEN_CAPTURE", "clause", "NOT_ENOUGH_SPACE");
        }
    }

    public static void onScreenShotTaken() {
        Logger.logInfoTagged("SystemEventsService", "onScreenShotTaken");
        if (ActivityTracker.getCurrentActivity() != null) {
            StreamingService.pushSystemEventName("SCREENSHOT_TAKEN");
        }
    }

    public static void onManualVideoStart() {
        StreamingService.pushSystemEventPair("MANUAL_VIDEO_RECORDING", "action", "START");
    }

    public static void onManualVideoStop() {
        StreamingService.pushSystemEventPair("MANUAL_VIDEO_RECORDING", "action", "STOP");
    }

}
