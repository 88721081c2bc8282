/*
 * Base class for recorders that decide, on each capture call, whether to take and store a
 * screenshot of the activity's windows. captureScreen first collects the root windows through
 * DeviceScreenObserver and notes whether any of them contains a SurfaceView. It then asks the
 * subclass's finish for a touch record and checks the cached storage figure. When asked, it also
 * measures frame smoothness through the main thread's Choreographer before taking and saving the
 * bitmap. Subclasses share throttling state through the atomic fields: lastCaptureTime feeds
 * isIntervalElapsed, and pendingTime is reset to -1 on each capture.
 */
package app.tracking;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import pro.userx.TouchRecord;

public abstract class AbstractRecorder {
  private final boolean surfaceCheck;
  /**
   * Reused window list, cleared and refilled on every captureScreen call, so its contents hold
   * only until the next call.
   */
  protected final List screens = new ArrayList();
  /**
   * Holds the previous Choreographer frame time in milliseconds; zero means no frame has been seen
   * yet, which makes the next measured interval 0.
   */
  protected final AtomicLong firstFrameTime = new AtomicLong(0L);
  protected final AtomicLong lastCaptureTime = new AtomicLong(0L);
  protected final AtomicLong pendingCount = new AtomicLong(0L);
  /**
   * -1 means no pending time; it is set from outside through setPendingTime and reset to -1
   * whenever a screenshot is taken.
   */
  protected final AtomicLong pendingTime = new AtomicLong(-1L);
  /**
   * Path of the last saved screen, passed back into FileUtils.saveScreen on the next save.
   */
  private String lastPath = null;
  private long freeSpace = 0L;
  private long freeSpaceCheckTime = 0L;
  protected final AtomicBoolean hasSurfaceView = new AtomicBoolean(false);

  public AbstractRecorder(boolean verify) {
    this.surfaceCheck = verify;
  }

  /**
   * Refreshes the cached figure from FileUtils.getCacheSize when it is zero or older than 10
   * seconds. It then returns true only while that figure stays below
   * SessionRecorder.getSettingLong().
   */
  private boolean hasEnoughSpace() {
    long nowTicks = System.currentTimeMillis();
    if (freeSpace == 0L || nowTicks - freeSpaceCheckTime > 10_000L) {
      freeSpace = FileUtils.getCacheSize();
      freeSpaceCheckTime = nowTicks;
    }
    return freeSpace < SessionRecorder.getSettingLong();
  }

  /**
   * A frame is slow when it lasts longer than 1.5 frame periods: at 2 fps the limit is 1000 / 2 *
   * 1.5 = 750 ms, and at 10 fps it is 150 ms.
   */
  private boolean isSlowFrame(long frameDurationMs) {
    return frameDurationMs > (long) (1000.0 / getFrameRate() * 1.5);
  }

  protected void captureScreen(Activity activity, boolean checkFrametime, boolean getJson) throws InterruptedException {
    boolean captured = false;
    screens.clear();
    try {
      DeviceScreenObserver.observeScreens(activity, screens);
    } catch (Exception e) {
      Logger.logErrorWithThrowable("AbstractRecorder", "Unable to observe screens!", e);
    }
    // With the check on, the flag is cleared and set again only if some window's view tree
    // contains a SurfaceView.
    if (surfaceCheck) {
      hasSurfaceView.set(false);
      loop: {
        for (Iterator iterator = screens.iterator(); iterator.hasNext(); ) {
          Object next = iterator.next();
          Object view = ViewUtils.findViewOfClass(((WindowViewInfo) next).getView(), SurfaceView.class);
          if (view != null) {
            hasSurfaceView.set(true);
            break loop;
          }
        }
      }
    }
    // The capture path below runs only while captured stays false. That needs the gesture callback
    // to be active, flag T to be set, and no WebView to be found while WebView masking is
    // disabled.
    if (TouchGestureCallback.isActive()) {
      captured = !SessionRecorder.isSettingFlagT();
      if (!WebViewMasker.isEnabled() && WebViewMasker.getWebView(activity) != null) {
        captured = true;
      }
    } else {
      captured = false;
    }

    if (!captured) {
      long nowTicks = TimeUtils.elapsedRealtime();
      // A null touch record from the subclass ends the call without a screenshot.
      TouchRecord defaultTouch = finish(nowTicks);
      if (defaultTouch != null) {
        if (hasEnoughSpace()) {
          CountDownLatch latch = new CountDownLatch(1);
          AtomicInteger frameInterval = new AtomicInteger(Integer.MAX_VALUE);
          // The frame callback runs on the main thread. If this method itself runs there with
          // checkFrametime on, the posted runnable can't run before the await below, so the wait
          // times out and the capture is skipped.
          if (checkFrametime) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
              public void run() {
                Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
                  public void doFrame(long frameTimeNanos) {
                    long mlSec = TimeUnit.MILLISECONDS.convert(frameTimeNanos, TimeUnit.NANOSECONDS);
                    // Example: a previous frame at 1000 ms and this one at 1600 ms give an
                    // interval of 600, which passes the 750 ms limit at 2 fps.
                    if (AbstractRecorder.this.firstFrameTime.get() == 0L) {
                      AbstractRecorder.this.firstFrameTime.set(mlSec);
                      frameInterval.set(0);
                    } else {
                      long interval = mlSec - AbstractRecorder.this.firstFrameTime.get();
                      AbstractRecorder.this.firstFrameTime.set(mlSec);
                      frameInterval.set(Long.valueOf(interval).intValue());
                    }

                    latch.countDown();
                  }
                });
              }
            });
          } else {
            frameInterval.set(0);
          }

          // await waits at most 3 seconds, and a timeout is treated the same as a slow frame.
          boolean latchChecked = checkFrametime && latch.await(3000L, TimeUnit.MILLISECONDS);
          if (checkFrametime && (!latchChecked || isSlowFrame(frameInterval.get()))) {
            Logger.logInfoTagged("AbstractRecorder", "Skip screen capture! Slow rendering, frame dur: " + frameInterval.get());
          } else if (!FragmentTracker.isWithinDuration(activity)) {
            pendingTime.set(-1L);
            lastCaptureTime.set(nowTicks);
            Bitmap bitmap = ScreenshotUtils.takeScreenshot(screens, activity, SessionRecorder.isSettingFlagS(), SessionRecorder.isSettingFlagU(), SessionRecorder.getVideoQuality(), getJson, SessionRecorder.isSettingFlagR());
            if (bitmap != null) {
              StoredFile file = FileUtils.saveScreen(bitmap, lastPath);
              // A failed save that returns null keeps the previous path.
              lastPath = file == null ? lastPath : file.getFullPath();
              // Clears the bitmap's pixels to transparent once it has been saved.
              bitmap.eraseColor(0);
            }
          }
        } else {
          Logger.logInfoTagged("AbstractRecorder", "Not enough free space to record session!");
          SystemEvents.onSkipScreenCapture();
        }
      }
    }
  }

  protected long getFrameRate() {
    long videoFps = SessionRecorder.getSettingLongF();
    if (videoFps <= 0L) {
      videoFps = Preferences.getFps();
    }

    // Versions before Android 8.0 are capped at 2 frames per second
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.O && videoFps > 2 ? 2 : videoFps;
  }

  public void setPendingTime(long newTime) {
    pendingTime.set(newTime);
  }

  protected boolean isIntervalElapsed(long nowTicks) {
    long frameRate = getFrameRate();
    // Uses integer division: at 4 fps the period is 250 ms, so a capture is due once more than 250
    // ms have passed since lastCaptureTime.
    return nowTicks - lastCaptureTime.get() > 1000 / frameRate;
  }

  public abstract void requestRedraw();

  public abstract void startCapture();

  public abstract void stopCapture();

  public abstract void start2();

  public abstract void writeFrame(long timestamp);

  /**
   * A non-null result is what lets captureScreen go on to the storage and frame checks.
   */
  public abstract TouchRecord finish(long timestamp) throws InterruptedException;
}
