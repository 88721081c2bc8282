package app.tracking;

import android.app.Application;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import pro.userx.EventType;
import pro.userx.TouchRecord;
import pro.userx.server.model.response.VideoQuality;

/**
 * The session recorder's core: the session and its video, the queue of touches, the views to mask
 * or track, and the settings the recording parts read.
 */
public class SessionRecorder {

    private static volatile SessionRecorder instance;
    private static final Vector<WeakReference> trackedViews = new Vector<>();
    private static final AtomicBoolean screenRecordingFlag = new AtomicBoolean(false);
    private static final AtomicBoolean recordingPausedFlag = new AtomicBoolean(false);

    private static volatile boolean touchDetails = true;
    private static volatile boolean drawableCapture = true;
    private static volatile boolean viewDrawFallback = true;
    private static volatile boolean windowFlagsCheck = true;
    private static volatile boolean keyboardCheck = true;
    private static volatile boolean captureWhileTouching = true;
    private static volatile boolean watermark = false;
    private static volatile boolean captureSuppressed = false;
    private static volatile boolean crashTracking = true;

    /** Whether a session and its video have started, and the session's id. */
    public static class SessionState {
        private volatile String sessionId;
        private volatile boolean sessionStarted;
        private volatile boolean videoStarted;

        public String getSessionId() {
            return sessionId;
        }

        public boolean isSessionStarted() {
            return sessionStarted;
        }

        public boolean isVideoStarted() {
            return videoStarted;
        }

        public boolean isRecordingInProcess() {
            return sessionStarted && !recordingPausedFlag.get();
        }
    }

    private final SessionState sessionState = new SessionState();
    private final RecordingState recordingState = new RecordingState();
    private final ActivityLifecycleTracker activityCallback = new ActivityLifecycleTracker();
    private final VideoRecorder videoRecorder = new VideoRecorder();
    private final BlockingQueue touchQueue = new LinkedBlockingQueue();
    private Thread touchThread;

    public static SessionRecorder getInstance() {
        if (instance == null) {
            synchronized (SessionRecorder.class) {
                if (instance == null) {
                    instance = new SessionRecorder();
                }
            }
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * The running application, read from the activity thread.
     */
    public static Application getAppContext() {
        try {
            return (Application) ReflectionUtils.getMethod("currentApplication", ReflectionUtils.loadClass("android.app.ActivityThread")).invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean preferencesReady() {
        return Preferences.getInstance(getAppContext()) != null;
    }

    /**
     * Recording is allowed by the server's configuration and the account is not blocked.
     */
    public static boolean isTrackingAllowed() {
        if (!preferencesReady()) return false;
        long inactiveTime = Preferences.getAccountInactiveTime();
        boolean blocked = inactiveTime > 0 && TimeUtils.getLocalTimeMillis() - Preferences.getAccountInactiveStartTime() < inactiveTime;
        return Preferences.isAllowRecordSession() && !blocked;
    }

    public static boolean isCrashTrackingEnabled() {
        return crashTracking;
    }

    /**
     * No video is captured while the recording rules say not to record.
     */
    public static boolean isSettingActive() {
        return !preferencesReady() || !getInstance().recordingState.shouldRecord();
    }

    public static boolean isSettingEnabled() {
        return drawableCapture;
    }

    public static boolean isSettingFlagO() {
        return RecordingSettings.getInstance().isFlagO();
    }

    public static boolean isSettingFlagP() {
        return touchDetails;
    }

    public static boolean isSettingFlagQ() {
        return viewDrawFallback;
    }

    public static boolean isSettingFlagR() {
        return windowFlagsCheck;
    }

    public static boolean isSettingFlagS() {
        return keyboardCheck;
    }

    public static boolean isSettingFlagT() {
        return captureWhileTouching;
    }

    public static boolean isSettingFlagU() {
        return watermark;
    }

    public static boolean isCaptureSuppressed() {
        return captureSuppressed;
    }

    public static VideoQuality getVideoQuality() {
        return RecordingSettings.getInstance().getQuality();
    }

    /** The largest cache the recorder may fill, in bytes. */
    public static long getSettingLong() {
        return RecordingSettings.getInstance().getMaxSpaceSize();
    }

    /** The frame rate set for this app, or -1 for the server's. */
    public static long getSettingLongF() {
        return RecordingSettings.getInstance().getInterval();
    }

    /** The recording settings, for the stream's device info. */
    public static String getSettingString() {
        return "quality=" + getVideoQuality() + ",maxSpace=" + getSettingLong() + ",fps=" + getSettingLongF()
                + ",touchDetails=" + touchDetails + ",watermark=" + watermark;
    }

    public static Vector<WeakReference> getTrackedViews() {
        return trackedViews;
    }

    public static AtomicBoolean getScreenRecordingFlag() {
        return screenRecordingFlag;
    }

    public static AtomicBoolean getRecordingPausedFlag() {
        return recordingPausedFlag;
    }

    public static String getDeviceId() {
        return preferencesReady() ? Preferences.getExternalId() : null;
    }

    /**
     * Ends the session and its video; with deleteStream the stream recorded so far is dropped.
     */
    public static void stopRecording(boolean deleteStream) {
        SessionRecorder recorder = getInstance();
        recorder.videoRecorder.stop();
        recorder.sessionState.videoStarted = false;
        recorder.sessionState.sessionStarted = false;
        if (deleteStream) {
            StreamingService.deleteCurrentStream();
        }
    }

    public static void clearUploadQueue() {
        Application app = getAppContext();
        if (app != null) {
            new ApiService(app).cancelAll2();
        }
    }

    public SessionState getSessionState() {
        return sessionState;
    }

    public VideoRecorder getVideoRecorder() {
        return videoRecorder;
    }

    public ActivityLifecycleTracker getActivityCallback() {
        return activityCallback;
    }

    /**
     * Starts a session when recording is allowed, with a new id and the thread that writes
     * touches; answers whether a session is running.
     */
    public synchronized boolean startTrackingSession() {
        if (!isTrackingAllowed()) return false;
        if (!sessionState.sessionStarted) {
            sessionState.sessionId = UUID.randomUUID().toString();
            sessionState.sessionStarted = true;
            recordingState.setActive(true);
            if (touchThread == null || !touchThread.isAlive()) {
                touchThread = new Thread(new SaveTouchesTask(touchQueue));
                touchThread.start();
            }
        }
        return true;
    }

    public synchronized void startVideoRecording() {
        if (sessionState.sessionStarted && !sessionState.videoStarted && recordingState.shouldRecord()) {
            videoRecorder.start();
            sessionState.videoStarted = true;
        }
    }

    /**
     * Ends the running session: its stream is closed and the video stops.
     */
    public synchronized void forceManualStop() {
        if (!sessionState.sessionStarted) return;
        videoRecorder.stop();
        sessionState.videoStarted = false;
        sessionState.sessionStarted = false;
        recordingState.setActive(false);
        Application app = getAppContext();
        if (app != null) {
            StreamingService.finalizeStream(app, true);
        }
    }

    /**
     * The app went to the background: the session ends and the recorded sessions are queued for
     * upload.
     */
    public void onGoToBackground(int delaySeconds) {
        forceManualStop();
        flushEvents();
    }

    /**
     * Schedules the upload of the recorded sessions.
     */
    public void flushEvents() {
        Application app = getAppContext();
        if (app != null) {
            new ApiService(app).uploadAllSessions(false);
        }
    }

    public void enqueueTouch(ElementGroup group, NativeViewInfo viewInfo, GestureType gestureType) {
        if (!sessionState.sessionStarted) return;
        touchQueue.offer(new TouchRecord(EventType.TOUCH, TimeUtils.elapsedRealtime(), gestureType, viewInfo,
                new TouchRecord.TouchStream(group.getEntries())));
    }

    public void trackView(View view) {
        trackedViews.add(new WeakReference(view));
    }

    public void removeTrackedView(View view) {
        for (Iterator iterator = trackedViews.iterator(); iterator.hasNext(); ) {
            Object tracked = ((WeakReference) iterator.next()).get();
            if (tracked == null || tracked == view) {
                iterator.remove();
            }
        }
    }
}
