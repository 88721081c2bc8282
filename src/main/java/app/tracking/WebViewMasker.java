/*
 * Masks sensitive elements of one attached WebView in captured frames by painting black rectangles
 * over them. attach registers a JavaScript bridge and keeps the WebView through a weak reference.
 * prepareWebView posts work to the main thread that injects a script; the script queries elements
 * matching the configured selectors and sends their bounding rectangles back through hideViews.
 * hideViews scales the rectangles by display density into maskRects, while the caller waits on a
 * latch until that round trip ends. drawMasks paints the current rectangles and copies them with a
 * timestamp into cachedRects, so a rectangle keeps being drawn for cacheTimeoutMillis after it
 * disappears, or longer while the page loads. All state is static and shared across threads
 * through concurrent maps, atomics and the latch.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

import pro.userx.ServerUrls;

public abstract class WebViewMasker {

    private static final String logTag = "t0";
    /**
     * Milliseconds that a cached rectangle, or a WebView whose context or visibility no longer
     * matches, stays in use.
     */
    public static long cacheTimeoutMillis = 110L;
    private static WeakReference webViewRef;
    private static String[] excludeSelectors;
    private static String[] includeSelectors;

    /**
     * Replaced by each prepareWebView call. It is counted down either by the main-thread runnable
     * or by hideViews after the script runs, depending on which path that round takes.
     */
    private static CountDownLatch mainThreadLatch;
    public static final AtomicBoolean maskingEnabled = new AtomicBoolean(true);
    private static AtomicLong lastCheckTime = new AtomicLong(0L);
    private static float scaleRatio = 1.0f;
    private static float scrollScale = 0.0f;
    private static int contentHeight = 0;
    private static float lastScale = 0.0f;
    /**
     * Rectangles from the latest script run, keyed by the WindowSnapshot hash; drawMasks reads
     * them and prepareWebView clears them before each injection.
     */
    private static Map maskRects = new ConcurrentHashMap();
    /**
     * TouchSnapshots keyed by hash, each holding the time it was last drawn; cleared when the page
     * URL changes and pruned by collectStaleRects.
     */
    private static Map cachedRects = new ConcurrentHashMap();
    private static String lastUrl = null;
    public static final AtomicBoolean progressCheckEnabled = new AtomicBoolean(false);
    public static final AtomicBoolean enabled = new AtomicBoolean(true);

    public WebViewMasker() {
    }

    public static void reset() {
        webViewRef = null;
        clearMaskRects();
        clearCachedRects();
    }

    /**
     * Reads progress on the WebView's own thread via post and waits at most 50 ms. If the read has
     * not happened by then, progress is still 0 and the page counts as loading. Returns false only
     * when progress is exactly 100 or when an exception occurs.
     */
    public static boolean isPageLoading(final WebView webView) {
        try {
            final AtomicInteger progress = new AtomicInteger(0);
            final CountDownLatch latch = new CountDownLatch(1);
            webView.post(new Runnable() {
                @Override
                public void run() {
                    int progressValue = webView.getProgress();
                    progress.set(progressValue);
                    latch.countDown();
                }
            });
            latch.await(50L, TimeUnit.MILLISECONDS);
            return progress.get() != 100;
        } catch (Exception e) {
            Logger.logThrowable(logTag, e);
            return false;
        }
    }

    static float setLastScale(float scale) {
        lastScale = scale;
        return scale;
    }

    /**
     * Returns the remembered WebView when it belongs to activity and is visible. After the first
     * mismatch it is still returned for cacheTimeoutMillis, then forgotten. Example with 110 ms: a
     * mismatch at time t stores t; a call at t+50 still returns the WebView; a call at t+120
     * resets the timer, clears the reference and returns null. A null activity clears it at once.
     */
    public static WebView getWebView(Activity activity) {
        Reference ref = webViewRef;

        if (ref != null && ref.get() != null) {
            WebView webView = (WebView) webViewRef.get();

            if (activity == null) {
                webViewRef = null;
                return null;
            }

            Context context = webView.getContext();
            int visibility = webView.getVisibility();

            // Identity comparison: only a WebView whose context is this exact Activity object
            // matches.
            if (context == activity && visibility == View.VISIBLE) {
                return webView;
            }

            long currentTime = lastCheckTime.get();
            if (currentTime == 0L) {
                AtomicLong atomicTime = lastCheckTime;
                atomicTime.set(System.currentTimeMillis());
                return webView;
            }

            long timeDiff = System.currentTimeMillis() - lastCheckTime.get();
            if (timeDiff < cacheTimeoutMillis) {
                return webView;
            }

            AtomicLong atomicTime = lastCheckTime;
            atomicTime.set(0L);
            webViewRef = null;
        }
        return null;
    }

    /**
     * Returns the snapshots that should still be drawn and removes expired ones from the cache. A
     * snapshot expires once it is at least cacheTimeoutMillis old, except while the page is
     * loading with masking enabled, when all snapshots are kept.
     */
    private static List collectStaleRects(WebView webView, long currentTime) {
        List staleRects = new ArrayList();
        List validRects = new ArrayList();

        boolean loading = isPageLoading(webView);

        for (Integer key : (Set<Integer>) cachedRects.keySet()) {
            TouchSnapshot touchSnapshot = (TouchSnapshot) cachedRects.get(key);

            if (touchSnapshot == null) {
                continue;
            }

            long timeDiff = currentTime - touchSnapshot.getTimeMillis();
            // Example with 110 ms: a snapshot 200 ms old on a loaded page is removed, while the
            // same snapshot is kept if the page is loading and maskingEnabled is true.
            if (timeDiff >= cacheTimeoutMillis && (!loading || !maskingEnabled.get())) {
                staleRects.add(key);
            } else {
                validRects.add(touchSnapshot);
            }
        }

        for (Integer key : (List<Integer>) staleRects) {
            cachedRects.remove(key);
        }

        return validRects;
    }

    public static void drawMasks(Activity activity, boolean includeCached, int[] offset, Canvas canvas) {
        WebView webView = getWebView(activity);
        if (webView == null) {
            return;
        }

        Rect visibleRect = new Rect();
        webView.getGlobalVisibleRect(visibleRect);

        long currentTime = System.currentTimeMillis();
        List staleRects;
        int[] location;

        // Without fresh rectangles, or when includeCached is false, only cached snapshots are
        // drawn, each at the WebView position stored with it.
        if (!includeCached || maskRects.isEmpty()) {
            staleRects = collectStaleRects(webView, currentTime);

            for (TouchSnapshot touchSnapshot : (List<TouchSnapshot>) staleRects) {
                WindowSnapshot frame = touchSnapshot.getFrame();
                int[] coords = touchSnapshot.getCoords();
                drawMaskRect(visibleRect, frame, offset, coords, canvas);
            }
            return;
        }

        staleRects = collectStaleRects(webView, currentTime);

        location = new int[2];
        webView.getLocationInWindow(location);

        for (Integer key : (Set<Integer>) maskRects.keySet()) {
            WindowSnapshot rect = (WindowSnapshot) maskRects.get(key);

            if (rect == null) {
                continue;
            }

            TouchSnapshot touchSnapshot = new TouchSnapshot(location, currentTime, rect);
            // Keyed by the rectangle's hash, so drawing the same rectangle again refreshes its
            // timestamp instead of adding an entry.
            cachedRects.put(rect.hashCode(), touchSnapshot);
            drawMaskRect(visibleRect, rect, offset, location, canvas);
        }

        // Cached snapshots that are still valid are drawn at the WebView's current position in the
        // window.
        for (TouchSnapshot touchSnapshot : (List<TouchSnapshot>) staleRects) {
            if (!maskRects.containsKey(touchSnapshot.hashCode())) {
                drawMaskRect(visibleRect, touchSnapshot.getFrame(), offset, location, canvas);
            }
        }
    }

    /**
     * Places the frame relative to the WebView: top is frame y plus coords[1] minus offset[1], and
     * left is the frame x alone. The rectangle is padded by 15 px on each side and clipped to
     * visibleRect. Example: frame (20, 40), size 100x30, coords[1] 200, offset[1] 50 gives top 190
     * and a mask from (5, 175) to (135, 235).
     */
    private static void drawMaskRect(Rect visibleRect, WindowSnapshot frame, int[] offset, int[] coords, Canvas canvas) {
        int[] location = frame.location;
        int width = frame.width;
        int height = frame.height;

        int y = -offset[1];
        int left = location[0];
        int top = location[1] + y + coords[1];
        int padding = 15;

        Rect maskRect = new Rect(
                (int) (left - (float) padding),
                (int) (top - (float) padding),
                (int) ((float) left + (float) width + (float) padding),
                (int) ((float) top + (float) height + (float) padding)
        );

        // setIntersect writes the overlap into maskRect and returns false when there is none, in
        // which case nothing is drawn.
        boolean intersects = maskRect.setIntersect(visibleRect, maskRect);
        if (intersects) {
            Paint blackPaint = PaintCache.getBlackPaint();
            canvas.drawRect(maskRect, blackPaint);
        }
    }

    /**
     * The bridge object is registered under the name the injected script calls. The selectors
     * replace any earlier include list. A null webView is still stored, and getWebView then
     * returns null for it.
     */
    public static void attach(final WebView webView, final String... selectors) {
        if (webView != null) {
            webView.addJavascriptInterface(new WebViewJsBridge(), "UserX");
        }
        webViewRef = new WeakReference(webView);
        includeSelectors = selectors;
    }

    public static void setExcludeSelectors(final String[] selectors) {
        excludeSelectors = selectors;
    }

    /**
     * The scale is stored as 0; entries whose snapshots hash equally overwrite one another in
     * maskRects.
     */
    private static void addMaskRect(int x, int y, int width, int height) {
        int[] location = new int[]{x, y};
        float scale = 0.0f;
        WindowSnapshot snapshot = new WindowSnapshot(location, scale, width, height);
        int hashCode = snapshot.hashCode();
        maskRects.put(hashCode, snapshot);
    }

    /**
     * A change in content height resets the scale fields, which are then recomputed as WebView
     * scale divided by viewport-to-content height ratio. Example: height 1000, content 2000 and
     * scale 2 give heightRatio 0.5 and scaleRatio 4.
     */
    private static void injectScript(final WebView webView) {
        int currentContentHeight = webView.getContentHeight();
        if (contentHeight != currentContentHeight) {
            contentHeight = currentContentHeight;
            scaleRatio = 1.0f;
            scrollScale = 0.0f;
        }

        float contentHeightFactor = contentHeight;
        float heightRatio = (1.0f * (float) webView.getHeight()) / contentHeightFactor;
        float webViewScale = (float) webView.getScale();
        scaleRatio = webViewScale / heightRatio;
        scrollScale = webViewScale;

        String selector = buildSelector();

        // Window flags make the keydown and scroll hooks install once per page. The script always
        // ends by calling hideViews, with an empty array if anything throws, so the waiting latch
        // gets released.
        StringBuilder jsScript = new StringBuilder();
        jsScript.append("(function() { try {");
        jsScript.append("   if (!window.userxKeyDownListenerInstalled) {");
        jsScript.append("      var originalCallback = document.activeElement.onkeydown;");
        jsScript.append("      document.activeElement.onkeydown = function () {UserX.onKeyDown();originalCallback();};");
        jsScript.append("      window.userxKeyDownListenerInstalled = true;");
        jsScript.append("   }");
        jsScript.append("   if (!window.userxScrollCallbackInstalled) {");
        jsScript.append("      window.onscroll = function(){UserX.onDocumentScroll(window.scrollX, window.scrollY)};");
        jsScript.append("      window.userxScrollCallbackInstalled = true;");
        jsScript.append("   }");
        jsScript.append("   var elements = document.querySelectorAll(");
        // JSONObject.quote escapes the selector into a valid string literal, so quotes inside
        // selectors cannot break the script.
        jsScript.append(JSONObject.quote(selector));
        jsScript.append(");");
        jsScript.append("   var result = [];");
        jsScript.append("   for (i = 0; i < elements.length; i++) {");
        jsScript.append("      var element = elements[i];");
        jsScript.append("      if (element) {");
        jsScript.append("         var rect = element.getBoundingClientRect();");
        // Each entry is a small JSON object with single-quoted keys; org.json's parser accepts
        // single quotes, so hideViews can read it.
        jsScript.append("         result.push(\"{'rectLeft':\" + rect.left + \",'rectTop':\" + rect.top + \",'rectWidth':\" + rect.width + \",'rectHeight':\" + rect.height + \"}\");");
        jsScript.append("      }");
        jsScript.append("   }");
        jsScript.append("   UserX.hideViews(result);");
        jsScript.append("} catch(err){   UserX.hideViews([]);}})()");

        String script = jsScript.toString();

        webView.evaluateJavascript(script, null);
    }

    /**
     * Blocks the calling thread until the latch is counted down, with no timeout. Because the
     * posted runnable needs the main thread, calling this from the main thread would block
     * forever.
     */
    public static void prepareWebView(final WebView webView) {
        try {
            mainThreadLatch = new CountDownLatch(1);
            Application app = SessionRecorder.getAppContext();
            Handler handler = new Handler(app.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (webView != null) {
                            String url = webView.getUrl();
                            boolean urlsEqual = TitleBindingBase.areEqual(url, lastUrl);
                            // A URL change drops cached rectangles from the previous page.
                            if (!urlsEqual) {
                                clearCachedRects();
                            }
                            WebViewMasker.lastUrl = webView.getUrl();

                            // after injecting the script the latch is released by hideViews
                            if (!progressCheckEnabled.get()) {
                                clearMaskRects();
                                WebViewMasker.injectScript(webView);
                                return;
                            }

                            // With progress checks on, a fully loaded page gets the script. A page
                            // still loading is tracked as a view instead, and the latch is
                            // released at once with no new rectangles.
                            int progress = webView.getProgress();
                            if (progress >= 100) {
                                SessionRecorder.getInstance().removeTrackedView(webView);
                                clearMaskRects();
                                WebViewMasker.injectScript(webView);
                                return;
                            }
                            SessionRecorder.getInstance().trackView(webView);
                        }
                        mainThreadLatch.countDown();
                    } catch (Throwable e) {
                        mainThreadLatch.countDown();
                    }
                }
            });
            mainThreadLatch.await();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void clearCachedRects() {
        cachedRects.clear();
    }

    public static void clearMaskRects() {
        maskRects.clear();
    }

    /**
     * Joins include and exclude selectors into one query, so elements matching either list get
     * masked. Example: {"#a"} and {".b"} give "#a,.b". With neither list set, the default list of
     * inputs, text areas, buttons and the mask class is used.
     */
    private static String buildSelector() {
        String selector = null;

        if (includeSelectors == null || includeSelectors.length == 0) {
            selector = null;
        } else {
            selector = TextUtils.join(",", includeSelectors);
        }

        if (excludeSelectors != null && excludeSelectors.length != 0) {
            selector = selector == null
                    ? TextUtils.join(",", excludeSelectors)
                    : selector + "," + TextUtils.join(",", excludeSelectors);
        }

        return selector == null
                ? "input,textarea,button,.userx-mask"
                : selector;
    }

    public static boolean isEnabled() {
        return enabled.get();
    }

    public static class WebViewJsBridge {

        public WebViewJsBridge() {
        }

        /**
         * Converts CSS pixels to device pixels by multiplying by density. scrollScale is set to 1
         * just before it is used, so only density affects the result. Example: density 2.0 turns
         * (10, 20, 50, 30) into (20, 40, 100, 60). lastScale is copied from scaleRatio only while
         * it is still 0.
         */
        public void addRectFromJs(int x, int y, int width, int height) {
            float density = ServerUrls.getDensity();
            int centerX = (int) (x * density);
            int centerY = (int) (y * density);
            int scaledWidth = (int) (width * density);
            int scaledHeight = (int) (height * density);

            if (lastScale == 0.0f) {
                WebViewMasker.setLastScale(scaleRatio);
            }

            float adjustedScale = 1.0f;
            scrollScale = adjustedScale;

            int finalX = (int) (centerX * scrollScale);
            int finalY = (int) (centerY * scrollScale);
            int finalWidth = (int) (scaledWidth * scrollScale);
            int finalHeight = (int) (scaledHeight * scrollScale);

            addMaskRect(finalX, finalY, finalWidth, finalHeight);
        }

        @JavascriptInterface
        public void hideViews(String[] rects) {
            try {
                if (rects == null || rects.length == 0) {
                    mainThreadLatch.countDown();
                    return;
                }

                for (String rect : rects) {
                    JSONObject json = new JSONObject(rect);
                    int width = (int) json.optDouble("rectWidth", 0.0d);
                    int height = (int) json.optDouble("rectHeight", 0.0d);

                    if (width <= 0 || height <= 0) {
                        continue;
                    }

                    int x = (int) json.optDouble("rectLeft", 0.0d);
                    int y = (int) json.optDouble("rectTop", 0.0d);
                    addRectFromJs(x, y, width, height);
                }

                mainThreadLatch.countDown();
            } catch (Throwable e) {
                mainThreadLatch.countDown();
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void onDocumentScroll(float scrollX, float scrollY) {
            if (!enabled.get()) {
                VideoRecorder videoRecorder = SessionRecorder.getInstance().getVideoRecorder();
                long timeMillis = TimeUtils.elapsedRealtime() + 350L;
                videoRecorder.delayUntil(timeMillis);
            }
        }

        @JavascriptInterface
        public void onKeyDown() {
            Logger.logInfoTagged(logTag, "onKeyDown in WebView detected!");
            UserXTextWatcher.sendInputKeyEvent();
        }
    }
}
