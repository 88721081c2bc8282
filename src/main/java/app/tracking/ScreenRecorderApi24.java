package app.tracking;

/**
 * The recorder used from API 24 on. Frames are captured the same way as on older versions: by the
 * capture worker's thread.
 */
public class ScreenRecorderApi24 extends ScreenCaptureWorker {
}
