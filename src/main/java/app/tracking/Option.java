package app.tracking;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

/**
 * Watches the media store for new images; one whose path or name says "screenshot" is reported as
 * a screenshot taken by the user.
 */
public class Option extends ContentObserver {
    private final ContentResolver contentResolver;
    private final ScreenshotWatcher.ScreenshotCallback callback;

    public Option(Handler handler, ContentResolver contentResolver, ScreenshotWatcher.ScreenshotCallback callback) {
        super(handler);
        this.contentResolver = contentResolver;
        this.callback = callback;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        if (uri == null) return;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        try (Cursor cursor = contentResolver.query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                String path = cursor.getString(1);
                String name = cursor.getString(2);
                if ((path != null && path.toLowerCase().contains("screenshot")) || (name != null && name.toLowerCase().contains("screenshot"))) {
                    callback.onScreenshot(new SessionInfo(id, path, name));
                }
            }
        } catch (Exception e) {
            Logger.logDebugError("ScreenshotWatch", "Unable to read the new image: " + e.getMessage());
        }
    }
}
