package app.tracking;

/**
 * The session's screen capture, over the recorder the proxy picks for the device: capture can be
 * started, stopped, asked for soon or held back until a time, and frame timings are kept.
 */
public class VideoRecorder {
    private final ScreenRecorderProxy proxy = new ScreenRecorderProxy();
    private volatile long lastFrameTime = 0L;
    private volatile long animationTime = 0L;

    public void start() {
        proxy.startRecording();
        proxy.startCapture();
    }

    public void stop() {
        proxy.stopRecording();
    }

    /**
     * Asks for a frame soon (a touch or scroll changed the screen); time is an elapsedRealtime.
     */
    public void requestCaptureUntil(long time) {
        proxy.setInterval(time);
    }

    /**
     * No frame is captured before time (an elapsedRealtime), e.g. while a web page scrolls.
     */
    public void delayUntil(long time) {
        proxy.setDuration(time);
    }

    /**
     * The window callbacks are in place: the screen is captured again.
     */
    public void onCallbacksInstalled() {
        proxy.requestRedraw();
    }

    public void onFrameRendered() {
        lastFrameTime = TimeUtils.elapsedRealtime();
    }

    public void addFrameMetric(long animationDurationNanos) {
        animationTime += animationDurationNanos;
    }

    public long getLastFrameTime() {
        return lastFrameTime;
    }

    public long getAnimationTime() {
        return animationTime;
    }
}
