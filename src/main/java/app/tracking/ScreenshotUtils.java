/*
 * Renders a scaled-down image of the current activity's windows into a reused bitmap, with tracked
 * views and other regions painted over. takeScreenshot calls captureBitmap, which runs
 * drawAllRoots either inline or on the main looper while the caller waits on a latch. drawAllRoots
 * sizes cachedMainBitmap to the largest window bounds, then either fills it from a Flutter surface
 * through PixelCopy or calls drawRoots. drawRoots draws each window through drawRoot and then adds
 * the keyboard placeholder and optional watermark. The cached bitmaps, registered surface views
 * and keyboard flags are static state shared by every call, and reset drops the bitmaps and views.
 */
package app.tracking;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pro.userx.server.model.response.VideoQuality;

public abstract class ScreenshotUtils {
    /**
     * Keyboard detection threshold in pixels; 0 until computeKeyboardInfo first derives it from
     * 100 through DeviceUtils.dpToPx, after which that value is kept.
     */
    private static final AtomicInteger keyboardHeightThreshold = new AtomicInteger(0);
    /**
     * Output bitmap reused across captures; takeScreenshot can return this same object, so a later
     * capture overwrites pixels a caller may still hold.
     */
    private static Bitmap cachedMainBitmap = null;
    /**
     * Scratch target for window PixelCopy in drawRoot, resized to the window's measured size and
     * erased after each use.
     */
    private static Bitmap cachedPixelCopyBitmap = null;
    /**
     * One shared watcher attached to EditText fields; textWatcherInjected records whether
     * attachment has happened since the keyboard last appeared.
     */
    private static final UserXTextWatcher textWatcher = new UserXTextWatcher();
    private static final AtomicBoolean textWatcherInjected = new AtomicBoolean(false);
    /**
     * Last keyboard state seen by getKeyboardInfo, exposed through isKeyboardVisible.
     */
    private static final AtomicBoolean keyboardVisible = new AtomicBoolean(false);
    /**
     * SurfaceViews registered through addUserDefinedSurfaceView; drawUserDefinedSurfaceViews
     * composites the visible ones and removes the rest.
     */
    private static List userSurfaceViews = Collections.synchronizedList(new ArrayList());

    /**
     * Resolves the activity, falling back to ActivityTracker's current one or returning null,
     * prepares any WebView, then runs drawAllRoots. The one-element array lets the posted Runnable
     * hand its bitmap back. On the main-looper path the latch is counted down after the swallowing
     * catch, so await returns even when drawing throws.
     */
    private static Bitmap captureBitmap(final List<WindowViewInfo> listRootViewsOriginal, Activity activity, final boolean makeCheckFlag, final boolean showWatermark, final VideoQuality videoQuality, boolean isTakeScreenshotOnMainThread, final boolean makeCheckWindowFlags) throws InterruptedException {
        final Activity activityCurrent;
        if (activity == null) {
            activityCurrent = ActivityTracker.getCurrentActivity();
            if (activityCurrent == null) {
                return null;
            }
        } else {
            activityCurrent = activity;
        }
        final Bitmap[] arrbitmap = new Bitmap[]{null};
        WebView webView = WebViewMasker.getWebView(activityCurrent);
        if (webView != null) {
            WebViewMasker.prepareWebView(webView);
        }
        if (isTakeScreenshotOnMainThread) {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            new Handler(SessionRecorder.getAppContext().getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    try {
                        drawAllRoots(listRootViewsOriginal, activityCurrent, arrbitmap, videoQuality, makeCheckFlag, showWatermark, makeCheckWindowFlags);
                    } catch (Throwable throwable) {
                    }
                    countDownLatch.countDown();
                }
            });
            countDownLatch.await();
        } else {
            try {
                drawAllRoots(listRootViewsOriginal, activityCurrent, arrbitmap, videoQuality, makeCheckFlag, showWatermark, makeCheckWindowFlags);
            } catch (Throwable throwable) {
                Logger.logThrowable("ScreenshotUtils", throwable);
            }
        }
        // Null when drawAllRoots returned before assigning a bitmap, for example on zero-sized
        // output.
        return arrbitmap[0];
    }

    /**
     * Computes keyboard state and, on the first capture that sees the keyboard visible, attaches
     * textWatcher to every EditText in the content view. When the keyboard hides, only the flag is
     * cleared, so the next showing walks the views again; removing before adding keeps one
     * registration per field.
     */
    private static KeyboardInfo getKeyboardInfo(Activity activity, boolean makeCheckFlag) {
        KeyboardInfo keyboardInfo = ScreenshotUtils.computeKeyboardInfo(activity, makeCheckFlag);
        try {
            if (keyboardInfo.isVisible() && !textWatcherInjected.get()) {
                textWatcherInjected.set(true);
                View view = ActivityTracker.getContentView(activity);
                if (view != null) {
                    List<View> editTextViewList = new ArrayList<View>();
                    ViewUtils.collectViewsOfClass(view, android.widget.EditText.class, editTextViewList);
                    Iterator<View> editTextIterator = editTextViewList.iterator();
                    while (editTextIterator.hasNext()) {
                        EditText editText = (EditText) editTextIterator.next();
                        editText.removeTextChangedListener(textWatcher);
                        editText.addTextChangedListener(textWatcher);
                    }
                }

                Logger.logInfoTagged("ScreenshotUtils", "Text watcher injected");
            } else if (!keyboardInfo.isVisible() && textWatcherInjected.get()) {
                textWatcherInjected.set(false);

                Logger.logInfoTagged("ScreenshotUtils", "Release text watcher");
            }
        } catch (Exception e) {
            Logger.logErrorWithThrowable("ScreenshotUtils", "error in getKeyboardInfo!", e);
        }
        keyboardVisible.set(keyboardInfo.isVisible());
        return keyboardInfo;
    }

    /**
     * Copies each registered SurfaceView that is still visible in this activity with PixelCopy and
     * composites it through drawOverlappingViews. Views failing isSurfaceViewVisible are pruned
     * from the registry, while views whose copy fails stay registered for the next frame.
     */
    private static void drawUserDefinedSurfaceViews(final Activity activity, Canvas canvas) {
        ArrayList viewsToRemove = new ArrayList();
        Iterator iterator = userSurfaceViews.iterator();
        while (iterator.hasNext()) {
            AtomicBoolean bitmapTaked;
            SurfaceView surfaceView = (SurfaceView) iterator.next();
            if (ScreenshotUtils.isSurfaceViewVisible(activity, surfaceView)) {
                try {
                    Bitmap bitmap = Bitmap.createBitmap((int) surfaceView.getWidth(), (int) surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
                    bitmapTaked = new AtomicBoolean(false);
                    int preGenId = bitmap.getGenerationId();
                    final CountDownLatch downLatch = new CountDownLatch(1);
                    PixelCopy.request(surfaceView, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                        @Override
                        public void onPixelCopyFinished(int copyResult) {
                            bitmapTaked.set(true);
                            downLatch.countDown();
                        }
                    }, (Handler) new Handler(Looper.getMainLooper()));
                    // Success is judged by the bitmap's generation id: an already changed id means
                    // the copy landed; otherwise wait up to 50 ms and treat a still unchanged id
                    // as failure.
                    if (bitmap.getGenerationId() <= preGenId) {
                        downLatch.await((long) 50, TimeUnit.MILLISECONDS);
                        if (bitmap.getGenerationId() == preGenId) {
                            bitmapTaked.set(false);
                        }
                    } else {
                        bitmapTaked.set(true);
                    }
                    // Both branches continue past the removal below, so only views that are not
                    // visible get pruned.
                    if (bitmapTaked.get()) {
                        drawOverlappingViews(surfaceView, bitmap, canvas);
                        continue;
                    } else {
                        Logger.logInfoTagged("ScreenshotUtils", "drawUserDefinedSurfaceViews, bitmapTaked is false");
                        continue;
                    }
                } catch (Exception exception) {
                    Logger.logWarning("ScreenshotUtils", "Unable to draw user defined surface view!");
                    continue;
                }
            }
            viewsToRemove.add(surfaceView);
        }
        if (userSurfaceViews.removeAll(viewsToRemove)) {
            Logger.logInfoTagged("ScreenshotUtils", "released " + viewsToRemove.size() + " user defined surface views");
        }
    }

    /**
     * Draws a semi-transparent band 50 px tall across the top with the current time, which is
     * server time when NTP is synced, in 40 px text. Scaling by 1 / scaleFactor lets these sizes
     * be given in screen pixels.
     */
    private static void drawWatermark(Bitmap bitmap, float scaleFactor) {
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1.0f / scaleFactor, 1.0f / scaleFactor);
        Paint backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(-7829368);
        backgroundPaint.setAlpha(150);
        canvas.drawRect(0.0f, 0.0f, (float) DeviceUtils.getScreenWidth(), 50.0f, backgroundPaint);
        Paint textPaint = new Paint();
        textPaint.setColor(-1);
        textPaint.setTextSize(40.0f);
        String date = TimeUtils.formatNow();
        // The text starts 250 px left of the screen's horizontal centre.
        canvas.drawText(date, (float) (DeviceUtils.getScreenWidth() / 2 - 250), 40.0f, textPaint);
    }

    /**
     * Registered views are composited only on main-root captures from API 26, and stay registered
     * until they are no longer visible or reset runs.
     */
    public static void addUserDefinedSurfaceView(SurfaceView surfaceView) {
        userSurfaceViews.add(surfaceView);
    }

    /**
     * Composites a copied view bitmap onto the canvas after clearing every region that a later
     * sibling of the view or of any ancestor covers, since those draw on top of it. Sibling rects
     * are shifted by the view's global origin into bitmap space. For a view at global (0, 200) and
     * a sibling spanning y 300 to 400, bitmap rows 100 to 200 are cleared. The bitmap is then
     * drawn at the top-left of the view's visible rect.
     */
    public static void drawOverlappingViews(View view, Bitmap bitmap, Canvas canvas) {
        Rect rootDrawArea = new Rect();
        Point offset = new Point();
        view.getGlobalVisibleRect(rootDrawArea, offset);
        Canvas tmpCanvas = new Canvas(bitmap);
        View currentView = view;
        ViewParent viewParents = view.getParent();
        while (viewParents instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) viewParents;
            // Starts after currentView's index, because only children drawn later can cover it.
            for (int j = group.indexOfChild(currentView) + 1; j < group.getChildCount(); j++) {
                View child = group.getChildAt(j);
                if (child != currentView) {
                    Rect r = new Rect();
                    child.getGlobalVisibleRect(r);
                    r.left -= offset.x;
                    r.right -= offset.x;
                    r.top -= offset.y;
                    r.bottom -= offset.y;
                    Rect intersectionRect = new Rect(rootDrawArea);
                    intersectionRect.offset(-offset.x, -offset.y);
                    if (intersectionRect.intersect(r)) {
                        tmpCanvas.drawRect(intersectionRect, PaintCache.getClearPaint());
                    }
                }
            }
            // Climbs one level so the ancestor's own later siblings are checked next; the walk
            // stops once the parent is not a ViewGroup.
            currentView = (View) viewParents;
            viewParents = currentView.getParent();
        }
        canvas.drawBitmap(bitmap, (float) rootDrawArea.left, (float) rootDrawArea.top, null);
    }

    /**
     * Stands in for the soft keyboard with a black box of the measured keyboard height across the
     * screen bottom, labelled Keyboard, in screen pixels via the 1 / scaleFactor scale.
     */
    private static void drawKeyboard(KeyboardInfo keyboardInfo, Bitmap bitmap, float scaleFactor) {
        if (!keyboardInfo.isVisible()) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1.0f / scaleFactor, 1.0f / scaleFactor);
        int screenWidth = keyboardInfo.getScreenWidth();
        int screenHeight = keyboardInfo.getScreenHeight();
        canvas.drawRect(0.0f, (float) (screenHeight - keyboardInfo.getKeyboardHeight()), (float) screenWidth, (float) screenHeight, PaintCache.getBlackFillPaint());
        canvas.drawText("Keyboard", (float) (screenWidth / 2 - 100), (float) (screenHeight - screenHeight / 6), PaintCache.getTextPaint());
    }

    /**
     * Paints a black box over a tracked view in window coordinates on drawRoot's translated
     * canvas. Views that are not shown, are detached, or belong to another window than this root
     * are skipped, so each view is masked only in its own window.
     */
    private static void drawViewBounds(WindowViewInfo windowViewInfo, View view, Canvas canvas) {
        if (!view.isShown() || !view.isAttachedToWindow()) {
            return;
        }
        View decorView = windowViewInfo.getView();
        if (view.getWindowId() != null && decorView.getWindowId() != null && !view.getWindowId().equals(decorView.getWindowId())) {
            return;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect viewRect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        Rect ancorRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(ancorRect);
        Rect bounds = windowViewInfo.getBounds();
        if (Math.max(bounds.top - ancorRect.top, bounds.bottom - ancorRect.bottom) > 100) {
            viewRect.top = location[1];
            viewRect.bottom = viewRect.top + (viewRect.bottom - viewRect.top);
        }
        // Shifts the box down by the decor view's mRootScrollY, read by reflection: a view at y
        // 300 with height 100 and scroll 50 gives top 350 and bottom 450.
        int scrollY = ReflectionUtils.getIntField("mRootScrollY", windowViewInfo.getView());
        viewRect.top += scrollY;
        Rect rect = viewRect;
        rect.bottom += scrollY;
        canvas.drawRect(viewRect, PaintCache.getBlackPaint());
    }

    public static boolean isKeyboardVisible() {
        return keyboardVisible.get();
    }

    /**
     * On API 26 and later, when the Flutter embedding class loads and a FlutterSurfaceView is
     * found, copies that surface straight into cachedMainBitmap with PixelCopy. Returns true only
     * when the bitmap's generation id changes, either immediately or within a 50 ms wait. Any
     * exception or missing surface yields false, so drawAllRoots falls back to drawing windows.
     */
    private static boolean captureFlutterSurfaceView(Activity activity) {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                Class flutterSurfaceViewClass = ReflectionUtils.loadClass("io.flutter.embedding.android.FlutterSurfaceView");
                if (flutterSurfaceViewClass != null) {
                    View flutterSurfaceView = ViewUtils.findViewOfClass(ActivityTracker.getContentView(activity), flutterSurfaceViewClass);
                    if (flutterSurfaceView != null) {
                        int preGenId = cachedMainBitmap.getGenerationId();
                        boolean bitmapTaked = true;
                        final CountDownLatch downLatch = new CountDownLatch(1);
                        PixelCopy.request((SurfaceView) flutterSurfaceView, cachedMainBitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                            @Override
                            public void onPixelCopyFinished(int copyResult) {
                                downLatch.countDown();
                            }
                        }, (Handler) new Handler(Looper.getMainLooper()));
                        // A changed generation id means the copy has been written into the bitmap
                        if (cachedMainBitmap.getGenerationId() > preGenId) {
                            return bitmapTaked;
                        }
                        downLatch.await((long) 50, TimeUnit.MILLISECONDS);
                        if (cachedMainBitmap.getGenerationId() != preGenId) {
                            return bitmapTaked;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Visible here means attached, created with this activity as its context, and with VISIBLE
     * visibility.
     */
    private static boolean isSurfaceViewVisible(Activity activity, SurfaceView surfaceView) {
        if (!surfaceView.isAttachedToWindow()) return false;
        if (surfaceView.getContext() != activity) {
            return false;
        }
        if (surfaceView.getVisibility() != 0) return false;
        return true;
    }

    /**
     * Draws the windows in list order onto one bitmap, so later windows land on top, and treats
     * only the first as the main root. With makeCheckWindowFlags, the Window is read by reflection
     * from the view's mWindow field or its enclosing-instance field this$0. Bit 8192 in that
     * Window's flags makes drawRoot paint the window black instead of drawing it. Returns true
     * when at least one window drew without throwing.
     */
    private static boolean drawRoots(Activity activity, List<WindowViewInfo> listRootViewsOriginal, Bitmap bitmap, KeyboardInfo keyboardInfo, boolean showWatermark, float scaleFactor, boolean makeCheckWindowFlags, Bitmap mainCanvasBitmap) {
        boolean rootViewListEmptyFlag = false;
        int zIndex = 0;
        for (WindowViewInfo wv : listRootViewsOriginal) {
            boolean dimUnderlying;
            if (makeCheckWindowFlags) {
                Object windowValue = ReflectionUtils.getFieldValue("mWindow", (Object) wv.getView());
                if (windowValue == null) {
                    windowValue = ReflectionUtils.getFieldValue("this$0", (Object) wv.getView());
                }
                dimUnderlying = windowValue instanceof Window && ((((Window) windowValue).getAttributes().flags & 8192) == 8192);
            } else {
                dimUnderlying = false;
            }
            rootViewListEmptyFlag |= drawRoot(activity, wv, bitmap, scaleFactor, dimUnderlying, mainCanvasBitmap, zIndex == 0);
            zIndex++;
        }
        // Drawn after every window so the keyboard box and watermark sit on top.
        ScreenshotUtils.drawKeyboard(keyboardInfo, bitmap, scaleFactor);
        if (showWatermark) {
            ScreenshotUtils.drawWatermark(bitmap, scaleFactor);
        }
        return rootViewListEmptyFlag;
    }

    /**
     * Draws one window onto img. The canvas is moved to the window bounds plus the view's y offset
     * in its window, both divided by scaleFactor, then scaled so drawing happens in window pixels.
     * Content comes from mainCanvasBitmap when given; drawAllRoots passes null, so it otherwise
     * comes from the background drawable plus either a Window PixelCopy or View.draw. Masks,
     * tracked-view boxes and map overlays follow. Returns false only when a throwable escapes.
     */
    private static boolean drawRoot(Activity activity, WindowViewInfo wv, Bitmap img, float scaleFactor, boolean dimUnderlying, Bitmap mainCanvasBitmap, boolean isMainRootView) {
        boolean successCapture = false;
        try {
            // A window with flag bit 2 first darkens everything drawn so far by its dimAmount; 0.6
            // gives a black wash of alpha 153.
            if ((wv.getLayoutParams().flags & 2) == 2) {
                new Canvas(img).drawARGB((int) (255.0f * wv.getLayoutParams().dimAmount), 0, 0, 0);
            }
            int[] locationInWindow = new int[2];
            wv.getView().getLocationInWindow(locationInWindow);
            Canvas canvas = new Canvas(img);
            canvas.translate((float) wv.getBounds().left / scaleFactor, (float) (wv.getBounds().top + locationInWindow[1]) / scaleFactor);
            canvas.scale(1.0f / scaleFactor, 1.0f / scaleFactor);
            if (dimUnderlying) {
                canvas.drawRect((float) (wv.getView().getWidth() + locationInWindow[0]), (float) (wv.getView().getHeight() + locationInWindow[1]), (float) locationInWindow[0], (float) locationInWindow[1], PaintCache.getBlackPaint());
            } else {
                Drawable drawable;
                // captureDrawable selects View.draw over PixelCopy; below API 26 it is forced on
                // because Window PixelCopy needs API 26.
                boolean captureDrawable = SessionRecorder.isSettingEnabled();
                if (!captureDrawable && Build.VERSION.SDK_INT < 26) {
                    captureDrawable = true;
                }
                if (mainCanvasBitmap != null) {
                    canvas.drawBitmap(mainCanvasBitmap, 0.0f, 0.0f, null);
                } else {
                    drawable = wv.getView().getBackground();
                    if (drawable != null) {
                        drawable.draw(canvas);
                    }
                    if (!captureDrawable && Build.VERSION.SDK_INT >= 26) {
                        boolean regularCapture = false;
                        Window window = (Window) ReflectionUtils.getFieldValue((String) "mWindow", (Object) wv.getView());
                        if (window != null) {
                            try {
                                int mMeasurenWidth = wv.getView().getMeasuredWidth();
                                int mMeasurenHeight = wv.getView().getMeasuredHeight();
                                // Unmeasured views fall back to the window bounds' right and
                                // bottom as the copy size.
                                if (mMeasurenWidth == 0 || mMeasurenHeight == 0) {
                                    mMeasurenWidth = wv.getBounds().right;
                                    mMeasurenHeight = wv.getBounds().bottom;
                                }
                                if (cachedPixelCopyBitmap == null) {
                                    cachedPixelCopyBitmap = Bitmap.createBitmap(mMeasurenWidth, mMeasurenHeight, Bitmap.Config.ARGB_8888, true);
                                } else if (cachedPixelCopyBitmap.getWidth() != mMeasurenWidth || cachedPixelCopyBitmap.getHeight() != mMeasurenHeight) {
                                    try {
                                        // Reuses the scratch bitmap's memory when reconfigure
                                        // succeeds; otherwise a new ARGB_8888 bitmap replaces it.
                                        cachedPixelCopyBitmap.reconfigure(mMeasurenWidth, mMeasurenHeight, cachedMainBitmap.getConfig());
                                    } catch (Exception e) {
                                        cachedPixelCopyBitmap = Bitmap.createBitmap(mMeasurenWidth, mMeasurenHeight, Bitmap.Config.ARGB_8888);
                                        Logger.logErrorWithThrowable("ScreenshotUtils", "bitmapCachedPixelCopy.reconfigure error! Create new bitmap.", e);
                                    }
                                }
                                int preGenId = cachedPixelCopyBitmap.getGenerationId();
                                final CountDownLatch downLatch = new CountDownLatch(1);
                                PixelCopy.request((Window) window, (Bitmap) cachedPixelCopyBitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                                    @Override
                                    public void onPixelCopyFinished(int copyResult) {
                                        downLatch.countDown();
                                    }
                                }, (Handler) new Handler(Looper.getMainLooper()));
                                // An id still unchanged after the 50 ms wait marks the copy as
                                // failed and switches this window to View.draw.
                                if (cachedPixelCopyBitmap.getGenerationId() <= preGenId) {
                                    downLatch.await((long) 50, TimeUnit.MILLISECONDS);
                                    if (cachedPixelCopyBitmap.getGenerationId() == preGenId) {
                                        regularCapture = true;
                                    }
                                }
                                if (!regularCapture) {
                                    canvas.drawBitmap(cachedPixelCopyBitmap, 0.0f, 0.0f, null);
                                }

                                // Clears the scratch pixels so the next window's copy starts
                                // blank.
                                cachedPixelCopyBitmap.eraseColor(0);
                            } catch (Exception e) {
                                regularCapture = true;
                            }
                        } else {
                            regularCapture = true;
                        }
                        // From here captureDrawable is true only when PixelCopy could not be used.
                        captureDrawable = regularCapture;
                    }
                    // On API 26 and later, View.draw is further gated by
                    // SessionRecorder.isSettingFlagQ().
                    if (captureDrawable && Build.VERSION.SDK_INT >= 26) {
                        captureDrawable = SessionRecorder.isSettingFlagQ();
                    }
                    if (captureDrawable) {
                        try {
                            wv.getView().draw(canvas);
                        } catch (Exception innerException) {
                            Logger.logDebugError("ScreenshotUtils", "View.draw in compat logic error! Msg: " + innerException.getMessage());
                        }
                    }
                }
                WebViewMasker.drawMasks(activity, isMainRootView, locationInWindow, canvas);
                // Iterates a copy of the tracked-view list; cleared weak references are skipped.
                for (Iterator trackedViewIterator = new ArrayList(SessionRecorder.getTrackedViews()).iterator(); trackedViewIterator.hasNext(); ) {
                    WeakReference trackedViewRef = (WeakReference) trackedViewIterator.next();
                    View trackedView = (View) trackedViewRef.get();
                    if (trackedView == null) continue;
                    ScreenshotUtils.drawViewBounds(wv, trackedView, canvas);
                }
                // The map overlay is drawn only on the View.draw path.
                if (captureDrawable) {
                    MapCapture.drawOverlay(wv.getView(), canvas);
                }
                // Map content and registered SurfaceViews are composited only onto the main root.
                if (isMainRootView) {
                    MapCapture.drawYandexMap(activity, canvas);
                    if (Build.VERSION.SDK_INT >= 26) {
                        ScreenshotUtils.drawUserDefinedSurfaceViews(activity, canvas);
                    }
                }
            }
            successCapture = true;
        } catch (Throwable rootRenderThrowable) {
            Logger.logErrorWithThrowable("ScreenshotUtils", "DrawRootsToBitmapError!", rootRenderThrowable);
        }
        return successCapture;
    }

    /**
     * Public entry point; any throwable, interruption included, is logged and turned into null.
     */
    public static Bitmap takeScreenshot(List<WindowViewInfo> listRootViewsOriginal, Activity activity, boolean makeCheckFlag, boolean showWatermark, VideoQuality videoQuality, boolean isTakeScreenshotOnMainThread, boolean makeCheckWindowFlags) {
        try {
            return ScreenshotUtils.captureBitmap(listRootViewsOriginal, activity, makeCheckFlag, showWatermark, videoQuality, isTakeScreenshotOnMainThread, makeCheckWindowFlags);
        } catch (Throwable exception) {
            Logger.logDebugError("ScreenshotUtils", "Unable to take screenshot to bitmap of activity " + exception.getMessage());
            return null;
        }
    }

    /**
     * Reports the keyboard visible when the root view's height exceeds the window's visible frame
     * height by more than the cached threshold. Example: a 2400 px root with a 1500 px visible
     * frame gives 900, above a 275 px threshold. Without makeCheckFlag, an activity or a content
     * view, the result is hidden.
     */
    private static KeyboardInfo computeKeyboardInfo(Activity activity, boolean makeCheckFlag) {
        int heightDiff;
        if (makeCheckFlag && activity != null) {
            if (keyboardHeightThreshold.get() == 0) {
                keyboardHeightThreshold.set(Math.round(DeviceUtils.dpToPx(activity, 100.0f)));
            }
            View contentViewGroup = ActivityTracker.getContentView(activity);
            if (contentViewGroup != null) {
                Rect r = new Rect();
                contentViewGroup.getWindowVisibleDisplayFrame(r);
                View rootView = contentViewGroup.getRootView();
                if ((heightDiff = rootView.getHeight() - r.height()) > keyboardHeightThreshold.get()) {
                    return KeyboardInfo.visible(heightDiff, rootView.getHeight(), rootView.getWidth());
                }
            }
            return KeyboardInfo.hidden();
        }
        return KeyboardInfo.hidden();
    }

    /**
     * Drops both cached bitmaps and all registered SurfaceViews, so the next capture allocates
     * fresh bitmaps.
     */
    public static void reset() {
        cachedMainBitmap = null;
        cachedPixelCopyBitmap = null;
        userSurfaceViews.clear();
    }

    /**
     * Sizes the output from the largest right and bottom among the window bounds, divided by
     * scaleFactor = min(width / 250, quality value), which keeps a positive width at 250 px or
     * more. Example: width 1080, height 2400 and quality 3 give scale 3 and a 360 x 800 bitmap;
     * quality 5 gives scale 4.32 and 250 x 555.
     */
    private static void drawAllRoots(List<WindowViewInfo> listRootViewsOriginal, Activity activity, Bitmap[] outputImageLayer, VideoQuality videoQuality, boolean makeCheckFlag, boolean showWatermark, boolean makeCheckWindowFlags) {
        if (activity == null) {
            return;
        }
        // A null or empty list falls back to the activity's own root views.
        List<WindowViewInfo> windowViewInfoList = (listRootViewsOriginal == null || listRootViewsOriginal.isEmpty()) ? ViewUtils.getRootViews(activity) : listRootViewsOriginal;
        int resWidth = Integer.MIN_VALUE;
        int resHeight = Integer.MIN_VALUE;
        for (WindowViewInfo wv : windowViewInfoList) {
            if (wv.getBounds().right > resWidth) {
                resWidth = wv.getBounds().right;
            }
            if (wv.getBounds().bottom <= resHeight) continue;
            resHeight = wv.getBounds().bottom;
        }
        float scaleFactor = Math.min(1.0f * (float) resWidth / 250.0f, (float) videoQuality.getValue());
        int bitmapWidth = (int) ((float) resWidth / scaleFactor);
        int bitmapHeight = (int) ((float) resHeight / scaleFactor);
        // Zero-sized output leaves the result slot null.
        if (bitmapWidth == 0 || bitmapHeight == 0) {
            return;
        }
        // The cached bitmap is reused, reconfigured in place when the size changes, and replaced
        // only when reconfigure throws.
        if (cachedMainBitmap == null) {
            cachedMainBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        } else if (cachedMainBitmap.getWidth() != bitmapWidth || cachedMainBitmap.getHeight() != bitmapHeight) {
            try {
                cachedMainBitmap.reconfigure(bitmapWidth, bitmapHeight, cachedMainBitmap.getConfig());
            } catch (Exception e) {
                cachedMainBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                Logger.logErrorWithThrowable("ScreenshotUtils", "bitmapCachedMain.reconfigure error! Create new bitmap.", e);
            }
        }
        // Published before drawing, so the caller receives this bitmap even if drawing later
        // fails.
        outputImageLayer[0] = cachedMainBitmap;
        // A successful Flutter copy is the whole frame: windows, keyboard box and watermark are
        // skipped.
        if (ScreenshotUtils.captureFlutterSurfaceView(activity)) {
            return;
        }
        ScreenshotUtils.drawRoots(activity, windowViewInfoList, outputImageLayer[0], ScreenshotUtils.getKeyboardInfo(activity, makeCheckFlag), showWatermark, scaleFactor, makeCheckWindowFlags, null);
    }
}
