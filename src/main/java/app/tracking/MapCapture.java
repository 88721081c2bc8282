package app.tracking;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Static capture state for one Google map (drawn by drawOverlay) and one Yandex map (drawn by
 * drawYandexMap); each setter replaces the previous target. Views, maps and fragments are held
 * weakly so they can still be collected.
 */
public abstract class MapCapture {
    public static boolean enabled = true;
    private static int containerId = -1;
    private static WeakReference<Object> supportMapFragmentRef;
    private static WeakReference<Object> googleMapRef;
    private static WeakReference<Object> googleMapViewRef;
    private static WeakReference<Object> yandexMapViewRef;
    private static Bitmap snapshotBitmap;
    private static long lastSnapshotTime;
    private static long snapshotIntervalMs = 1000;
    private static boolean mapReady;
    private static final Object snapshotCallbackProxy = createSnapshotCallback();

    private static final AtomicInteger lastCameraHash = new AtomicInteger(0);
    private static Bitmap cachedBitmap = null;
    private static final AtomicLong lastDrawTime = new AtomicLong(0);
    private static final AtomicLong minDrawIntervalMs = new AtomicLong(1000);
    /**
     * enabled is declared above and initialised first, so this starts as true: the camera-settle
     * check is off until setYandexMapView sets it.
     */
    private static final AtomicBoolean cameraCheckDisabled = new AtomicBoolean(enabled);

    /**
     * Returns the registered Yandex view only while it is attached, belongs to this activity and
     * is VISIBLE. Otherwise it drops the reference and the cached frame, so a stale bitmap can't
     * be drawn over another screen.
     */
    public static View getAttachedYandexView(Activity activity) {
        if (yandexMapViewRef == null) return null;
        if (yandexMapViewRef.get() == null) return null;

        View fragmentView = (View) yandexMapViewRef.get();

        boolean isAttachedToOurWindow =
                fragmentView.isAttachedToWindow() &&
                        fragmentView.getContext() == activity &&
                        fragmentView.getVisibility() == View.VISIBLE;

        if (!isAttachedToOurWindow) {
            yandexMapViewRef = null;
            cachedBitmap = null;
            return null;
        }

        return fragmentView;
    }

    /**
     * Null unless the fragment is resumed. Any reflection failure is printed and also yields null,
     * which findMapView passes on.
     */
    private static View getFragmentView(Object supportMapFragmentObj) {
        if (supportMapFragmentObj == null) return null;
        try {
            Method getViewMethod = SupportMapFragment.class.getMethod("getView");
            Method isResumedMethod = SupportMapFragment.class.getMethod("isResumed");

            boolean isResumed = (boolean) isResumedMethod.invoke(supportMapFragmentObj);

            if (!isResumed) return null;

            return (View) getViewMethod.invoke(supportMapFragmentObj);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * mapReady is cleared first, so a rejected call turns the overlay off rather than keeping the
     * old map. The exact class name is compared, so a subclass of GoogleMap is rejected.
     */
    public static void setGoogleMap(int containerId, Object _googleMap, long snapshotIntervalMs) {
        MapCapture.containerId = containerId;
        MapCapture.googleMapRef = _googleMap == null ? null : new WeakReference<>(_googleMap);
        MapCapture.snapshotIntervalMs = snapshotIntervalMs;
        MapCapture.mapReady = false;

        String errorMessage = null;
        if (containerId > -1 && googleMapRef != null && googleMapRef.get() != null) {
            if (googleMapRef.get().getClass().getName().equals("com.google.android.gms.maps.GoogleMap")) {
                mapReady = true;
                return;
            } else {
                errorMessage = "googleMap must be of type GoogleMap";
            }
        } else {
            errorMessage = "containerId is not valid or googleMap is null";
        }

        Logger.logError(errorMessage);
    }

    public static void drawYandexMap(Activity activity, Canvas canvas) {
        try {
            drawYandexSnapshot(activity, canvas);
        } catch (Exception e) {
            Logger.logErrorWithThrowable("MapsService", "drawYandexMap error!", e);
        }
    }

    /**
     * Requests a new snapshot at most once per snapshotIntervalMs, and only while the map is
     * visible. The snapshot arrives asynchronously, so this frame draws whatever bitmap the
     * callback stored last.
     */
    public static void drawOverlay(View rootView, Canvas canvas) {
        var mapView = findMapView();
        if (!mapReady || (containerId == -1 && mapView == null)) return;

        long now = System.currentTimeMillis();
        if (now - lastSnapshotTime > snapshotIntervalMs && containsMapView(rootView, mapView)) {
            requestSnapshot();
            lastSnapshotTime = System.currentTimeMillis();
        }

        AtomicBoolean alreadyDrawn = new AtomicBoolean(false);
        drawViewTree(rootView, mapView, alreadyDrawn, canvas);
    }

    /**
     * Walks the tree in drawing order. The map container gets the snapshot bitmap, and every later
     * visible view is drawn on top so overlapping siblings stay in front of the map. Views before
     * the map are skipped; the caller's canvas is expected to hold them already.
     */
    private static void drawViewTree(View view, View mapView, AtomicBoolean alreadyDrawn, Canvas canvas) {
        boolean isMapContainer = view.getId() == containerId && view.getId() != -1;
        boolean isTargetMapView = view == mapView;

        if ((isMapContainer || isTargetMapView) && snapshotBitmap != null) {
            int[] pos = new int[2];
            view.getLocationInWindow(pos);
            canvas.drawBitmap(snapshotBitmap, pos[0], pos[1], null);
            alreadyDrawn.set(true);
        } else {
            if (!view.isShown()) return;

            if (alreadyDrawn.get()) {
                int[] pos = new int[2];
                view.getLocationInWindow(pos);
                canvas.save();
                canvas.translate(pos[0], pos[1]);
                view.draw(canvas);
                canvas.restore();
            }

            // Once the map is drawn, a ViewGroup was already painted whole by view.draw above, so
            // recursing would draw its children twice.
            if (view instanceof ViewGroup && !alreadyDrawn.get()) {
                ViewGroup parent = (ViewGroup) view;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    drawViewTree(parent.getChildAt(i), mapView, alreadyDrawn, canvas);
                }
            }
        }
    }

    /**
     * The GoogleMap is read from the view's "map" field. If that field is null, mapReady stays
     * false and googleMapViewRef keeps its old value.
     */
    public static void setGoogleMapView(Object googleMapView, long snapshotIntervalMs) {
        MapCapture.snapshotIntervalMs = snapshotIntervalMs;
        MapCapture.mapReady = false;
        Class<?> myMapViewClass = ReflectionUtils.findClass("com.google.android.gms.maps.MapView");
        if (myMapViewClass == null || !myMapViewClass.isInstance(googleMapView)) {
            Logger.logError("googleMapView must be of type MapView");
            return;
        }
        var map = ReflectionUtils.getFieldValue("map", googleMapView);
        googleMapRef = new WeakReference<>(map);
        if (googleMapRef.get() != null) {
            mapReady = true;
            googleMapViewRef = new WeakReference<>(googleMapView);
        }
    }

    /**
     * Leaves mapReady alone, because the Yandex path does not use it. isVideoCapture turns off the
     * camera-settle check so every interval yields a fresh copy.
     */
    public static void setYandexMapView(Object yandexMapView, long intervalMs, boolean isVideoCapture) {
        Class<?> myMapViewClass = ReflectionUtils.findClass("com.yandex.mapkit.mapview.MapView");
        if (myMapViewClass == null || !myMapViewClass.isInstance(yandexMapView)) {
            Logger.logError("yandexMapView must be of type MapView");
            return;
        }
        minDrawIntervalMs.set(intervalMs);
        cameraCheckDisabled.set(isVideoCapture);
        yandexMapViewRef = new WeakReference<>(yandexMapView);
    }

    /**
     * Same rules as setGoogleMap: mapReady is reset first and set only when both objects pass the
     * type checks.
     */
    public static void setSupportMapFragment(Object supportMapFragmentObj, Object _googleMap, long snapshotIntervalMs) {
        MapCapture.googleMapRef = _googleMap == null ? null : new WeakReference<>(_googleMap);
        MapCapture.mapReady = false;

        String errorMessage = null;
        if (supportMapFragmentObj == null || googleMapRef == null || googleMapRef.get() == null) {
            errorMessage = "supportMapFragment is null or googleMap is null";
        } else {
            Class<?> googleMapType = googleMapRef.get().getClass();
            Class<?> mapFragmentType = ReflectionUtils.findClass("com.google.android.gms.maps.SupportMapFragment");
            if (googleMapType.getName().equals("com.google.android.gms.maps.GoogleMap") && mapFragmentType != null && mapFragmentType.isInstance(supportMapFragmentObj)) {
                mapReady = true;
                MapCapture.supportMapFragmentRef = new WeakReference<>(supportMapFragmentObj);
                return;
            } else {
                errorMessage = "googleMap must be of type GoogleMap or supportMapFragment must be of type SupportMapFragment";
            }
        }

        Logger.logError(errorMessage);
    }

    /**
     * True if the container id or the map view is found in the tree, is shown and has a non-empty
     * visible rect on screen.
     */
    private static boolean containsMapView(View view, View mapView) {
        boolean isMapContainer = view.getId() == containerId && view.getId() != -1;
        boolean isTargetMapView = view == mapView;

        if (isMapContainer || isTargetMapView) {
            Rect rect = new Rect();
            return view.isShown() && view.getGlobalVisibleRect(rect);
        }

        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            boolean contains = false;
            for (int i = 0; !contains && i < parent.getChildCount(); i++)
                contains = containsMapView(parent.getChildAt(i), mapView);
            return contains;
        }
        return false;
    }

    /**
     * A registered MapView takes precedence over a fragment.
     */
    private static View findMapView() {
        if (googleMapViewRef != null)
            return (View) googleMapViewRef.get();

        if (supportMapFragmentRef != null)
            return getFragmentView(supportMapFragmentRef.get());

        return null;
    }

    /**
     * PixelCopy exists only from API 24 (N), hence the early return.
     */
    public static void drawYandexSnapshot(Activity activity, Canvas canvas) throws InterruptedException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return;

        var fragmentView = getAttachedYandexView(activity);
        if (fragmentView == null) return;

        var platformGlView = ((View) ReflectionUtils.getFieldValue("platformGLView", fragmentView));
        if (platformGlView == null) return;

        var platformGlType = ReflectionUtils.findClass("com.yandex.runtime.view.PlatformGLSurfaceView");
        if (platformGlType == null || !platformGlType.isInstance(platformGlView)) return;

        int w = platformGlView.getWidth();
        int h = platformGlView.getHeight();

        // One bitmap is reused across frames. reconfigure can fail when the new size needs more
        // memory than the bitmap was allocated with, and then a new bitmap replaces it.
        var yandexMapCahcedBitmap = cachedBitmap;

        if (yandexMapCahcedBitmap == null) {
            yandexMapCahcedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            cachedBitmap = yandexMapCahcedBitmap;
        } else if (yandexMapCahcedBitmap.getWidth() != w || yandexMapCahcedBitmap.getHeight() != h) {
            try {
                yandexMapCahcedBitmap.reconfigure(w, h, yandexMapCahcedBitmap.getConfig());
            } catch (Exception e) {
                yandexMapCahcedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                cachedBitmap = yandexMapCahcedBitmap;
                Logger.logErrorWithThrowable("MapsService", "yandexMapCahcedBitmap.reconfigure error! Create new bitmap.", e);
            }
        }

        // Пропуск обновления, пока не истёк минимальный интервал
        long now = System.currentTimeMillis();
        if (now - lastDrawTime.get() < minDrawIntervalMs.get()) {
            var rect = new Rect();
            fragmentView.getGlobalVisibleRect(rect);
            canvas.drawBitmap(yandexMapCahcedBitmap, rect.left, rect.top, null);
            return;
        }

        // When the camera moved since the last check, the cached frame is drawn and no copy is
        // taken, so copies happen only once two checks in a row see the same camera.
        // lastCameraHash starts at 0, so the first check always counts as a move. lastDrawTime is
        // not updated here, so the next call checks again at once.
        if (!cameraCheckDisabled.get()) {
            var map = ReflectionUtils.invokeMethod(fragmentView, "getMap");
            if (map != null) {
                var camera = ReflectionUtils.invokeMethod(map, "getCameraPosition");
                if (camera != null) {
                    int json = ApiJson.toCameraJson(camera).hashCode();
                    if (json != lastCameraHash.get()) {
                        lastCameraHash.set(json);
                        var rect = new Rect();
                        fragmentView.getGlobalVisibleRect(rect);
                        canvas.drawBitmap(yandexMapCahcedBitmap, rect.left, rect.top, null);
                        return; // ждём следующего кадра
                    }
                }
            }
        }

        // Снимаем кадр и ждём не дольше 50 мс
        var copySuccess = new AtomicBoolean(false);
        // PixelCopy writes into the bitmap, which changes its generation id. Comparing ids shows
        // whether new pixels landed, whatever the listener reported.
        final int generationId = yandexMapCahcedBitmap.getGenerationId();

        int deadlineMs = 50;
        CountDownLatch latch = new CountDownLatch(1);
        // The listener is posted to the main looper. If this method runs on the main thread, the
        // listener cannot run before the wait ends, so the generation id is the only reliable
        // signal.
        PixelCopy.request((SurfaceView) platformGlView, yandexMapCahcedBitmap,
                new PixelCopy.OnPixelCopyFinishedListener() {
                    @Override
                    public void onPixelCopyFinished(int copyResult) {
                        copySuccess.set(true);
                        latch.countDown();
                    }
                }, new Handler(Looper.getMainLooper()));

        if (yandexMapCahcedBitmap.getGenerationId() > generationId) {
            lastDrawTime.set(System.currentTimeMillis());
            copySuccess.set(true);
        } else {
            latch.await(deadlineMs, TimeUnit.MILLISECONDS);

            // Если кадр не обновился — выходим, ничего не рисуя
            if (yandexMapCahcedBitmap.getGenerationId() == generationId) {
                copySuccess.set(false);
            }
        }

        if (!copySuccess.get()) {
            return; // lastDrawTime не тронут → сработает в следующем вызове
        }

        // Успех → рисуем обновлённый кадр
        ScreenshotUtils.drawOverlappingViews(fragmentView, yandexMapCahcedBitmap, canvas);
    }

    /**
     * Built once at class init. Any failure to load the callback interface leaves the proxy null.
     */
    private static Object createSnapshotCallback() {
        try {
            final Class<?> snapshotClass = ReflectionUtils.findClass("com.google.android.gms.maps.GoogleMap$SnapshotReadyCallback");
            return Proxy.newProxyInstance(snapshotClass.getClassLoader(), new Class<?>[]{snapshotClass},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            Object result = null;
                            try {
                                // Only onSnapshotReady stores a bitmap. Any other interface method
                                // returns null.
                                if (method.getName().equals("onSnapshotReady")) {
                                    result = args[0];
                                    snapshotBitmap = (Bitmap) result;
                                }
                            } catch (Exception ignored) {
                                Logger.logDebugError("MapsService", ignored.toString() + "<");
                            }
                            Logger.logDebugError("MapsService", snapshotBitmap + "int");
                            return result;
                        }
                    });
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static void requestSnapshot() {
        try {
            final Class<?> snapshotClass = ReflectionUtils.findClass("com.google.android.gms.maps.GoogleMap$SnapshotReadyCallback");
            final Class<?> mapClass = ReflectionUtils.findClass("com.google.android.gms.maps.GoogleMap");
            final Method method = mapClass.getDeclaredMethod("snapshot", snapshotClass, Bitmap.class);
            // snapshot is an instance method, so it must be called on the map object itself
            Object googleMap = googleMapRef == null ? null : googleMapRef.get();
            if (googleMap == null) return;
            // The previous snapshot is passed as the target bitmap so the map can draw into it
            // instead of allocating one. It is null on the first request.
            method.invoke(googleMap, snapshotCallbackProxy, snapshotBitmap);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Drops both frames so no stale map image is drawn after a reset. The registered views and
     * maps are kept.
     */
    public static void reset() {
        cachedBitmap = null;
        snapshotBitmap = null;
    }
}
