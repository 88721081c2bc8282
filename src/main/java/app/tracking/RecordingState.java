/*
 * Thread-safe recording flags backed by AtomicBooleans, combined with stored preferences and
 * SessionRecorder flags to decide whether to record, whether recording is running and whether
 * trigger mode may start. Setters only write flags. The decision methods read live state on every
 * call, so they reflect the latest values.
 */
package app.tracking;

import java.util.concurrent.atomic.AtomicBoolean;

import pro.userx.ServerUrls;

/**
 * Holds mutable recording flags.
 */


public class RecordingState {
    private final AtomicBoolean active = new AtomicBoolean(false);
    private final AtomicBoolean running = new AtomicBoolean(false);
    private final AtomicBoolean paused = new AtomicBoolean(false);
    private final AtomicBoolean ready = new AtomicBoolean(false);
    private final AtomicBoolean triggerEnabled = new AtomicBoolean(false);

    private final AtomicBoolean uploadAllowed = new AtomicBoolean(false);

    public void setActive(boolean value) {
        active.set(value);
    }


    public boolean shouldRecord() {

        AtomicBoolean screenRecordingFlag = SessionRecorder.getScreenRecordingFlag();
        // A missing screen-recording flag counts as not recording.
        boolean isScreenRecording = screenRecordingFlag != null && screenRecordingFlag.get();

        boolean manualVideoRecordEnabled = Preferences.isAllowSaveVideo();

        boolean manualModel = Preferences.isManualVideoRecordEnabled();

        boolean recordingPausedFlag = SessionRecorder.getRecordingPausedFlag().get();

        // In alternate mode, recording needs a set, unpaused screen-recording flag, and the
        // preferences are ignored.
        if (ServerUrls.isAlternateMode()) {
            if (isScreenRecording&&!recordingPausedFlag) {
                return true;
            }

        } else {


            // Checked first so a pause in manual-record mode wins over the rules below; e.g.
            // allow-save-video on, manual mode on and paused gives false.
            if (manualModel && recordingPausedFlag) {
                return false;
            }


            // With allow-save-video on and no screen recording this returns true, unless the pause
            // rule above already returned false.
            if (manualVideoRecordEnabled && !isScreenRecording) {
                return true;
            }


            if (manualVideoRecordEnabled && !manualModel) {
                return true;
            }


            if (manualModel && isScreenRecording) {
                return true;
            }
        }
            return false;
        }



    public void setUploadAllowed(boolean value) {
        uploadAllowed.set(value);
    }

    public boolean canRecord() {
        return Preferences.isAllowRecordSession() && isActive();
    }

    public void setReady(boolean value) {
        ready.set(value);
    }

    public boolean isUploadAllowed() {
        return uploadAllowed.get();
    }

    public void setTriggerEnabled(boolean value) {
        triggerEnabled.set(value);
    }

    public boolean isActive() {
        return active.get();
    }

    public boolean isRunning() {
        // Running counts only while active, so markRunning() after setActive(false) still reads
        // false here.
        return active.get() && running.get();
    }

    public boolean isReady() {
        return ready.get();
    }

    public void markRunning() {
        running.set(true);
        paused.set(false);
    }

    public void markPaused() {
        running.set(false);
        paused.set(true);
    }

    /**
     * Trigger mode starts only when recording is not already active, the trigger flag is set and
     * the server-side preference allows it.
     */
    public boolean shouldTrigger() {
        if (isActive()) {
            return false;
        }

        if (!triggerEnabled.get()) {
            return false;
        }

        if (!Preferences.isTriggerModeAllowed()) {
            Logger.logInfoTagged("RecordRuleService", "sdk initialized in trigger mode but server does not allow");
            return false;
        }

        return true;
    }
}
