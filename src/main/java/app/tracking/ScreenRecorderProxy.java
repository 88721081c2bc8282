/*
 * Defers every call to one recorder picked on first use. It is NoOpScreenListener when
 * SessionRecorder.isSettingActive() is true, otherwise ScreenRecorderApi24 on API 24 or later and
 * ScreenCaptureWorker below that.
 */
package app.tracking;

import android.os.Build;

public class ScreenRecorderProxy {

    private AbstractRecorder recorder;

    private AbstractRecorder getRecorder() {
        if (recorder == null) {
            recorder = SessionRecorder.isSettingActive()
                    ? new NoOpScreenListener()
                    : Build.VERSION.SDK_INT >= 24 ? new ScreenRecorderApi24() : new ScreenCaptureWorker();
        }
        return recorder;
    }

    private void resetRecorder() {
        recorder = null;
    }
    
    public void setDuration(long duration) {
        getRecorder().writeFrame(duration);
    }

    public void startRecording() {
        getRecorder().start2();
    }

    public void setInterval(long pendingTime) {
        getRecorder().setPendingTime(pendingTime);
    }

    public void requestRedraw() {
        getRecorder().requestRedraw();
    }

    public void startCapture() {
        getRecorder().startCapture();
    }

    public void stopRecording() {
        getRecorder().stopCapture();
        // Dropping the recorder after stopping makes the next call choose again, so a changed
        // setting takes effect.
        resetRecorder();
    }

}
