/*
 * Watches the MediaStore external images collection through an Option observer, which receives the
 * resolver and the caller's ScreenshotCallback. The observer's handler runs on a HandlerThread
 * started in the constructor, so change callbacks arrive off the main thread.
 */
package app.tracking;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;

/**
 * Detects new screenshots taken on the device.
 */
public class ScreenshotWatcher {

    public interface ScreenshotCallback {
        void onScreenshot(SessionInfo sessionInfo);
    }

    private final ContentResolver resolver;
    private final ContentObserver observer;

    @SuppressWarnings("deprecation")
    public ScreenshotWatcher(ContentResolver contentResolver, ScreenshotCallback callback) {
        HandlerThread handlerThread = new HandlerThread("ScreenshotWatch");
        handlerThread.start();
        resolver = contentResolver;
        observer = new Option(new Handler(handlerThread.getLooper()), contentResolver, callback);
    }

    @SuppressWarnings("deprecation")
    public void register() {
        // Passing true also reports changes to URIs below the collection.
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void unregister() {
        resolver.unregisterContentObserver(observer);
    }

}
