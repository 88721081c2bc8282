/*
 * Wraps an activity window's existing Window.Callback, passing almost every callback on to it
 * while watching touch and key input for session recording. A down event starts an ElementGroup
 * path in the shared pointers list and moves append points to it. An up event removes the path and
 * classifies it as tap, long tap or swipe before queueing it on SessionRecorder. Touches, fast
 * moves and scrolls of RecyclerView or ScrollView instances in the window ask the video recorder
 * to capture frames for short spans. The newest instance is kept statically so isActive() can
 * report a gesture in progress, and restoreCallback() puts the original callback back.
 */
package app.tracking;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TouchGestureCallback implements Window.Callback {


    private static final String TAG = "WindowCallback";

    /**
     * One ElementGroup per pointer currently down, appended on down and addressed by pointer index
     * on move and up; guarded by lock.
     */
    private final List pointers;
    private final java.util.concurrent.locks.ReentrantLock lock;

    private final Activity activity;
    private final Window.Callback originalCallback;

    /**
     * Time and primary-pointer position of the previous move event, used to estimate speed in
     * pixels per millisecond.
     */
    private long lastMoveTime;
    private float lastX;
    private float lastY;

    /**
     * Last constructed instance; isActive() reads it without locking.
     */
    private static TouchGestureCallback instance;
    public static boolean isActive() {
        TouchGestureCallback cb = instance;
        if(cb != null) {
            return cb.hasActivePointer();
        }
        return false;
    }


    /**
     * Keys are View.toString() values of views that already have a scroll listener, so repeated
     * down events never add one twice.
     */
    private Map scrollListenedViews;


    public TouchGestureCallback(Activity reference, Window.Callback originalCallback) {
        pointers = Collections.synchronizedList(new ArrayList());
        lock = new java.util.concurrent.locks.ReentrantLock();
        lastMoveTime = 0;
        lastX = 0;
        lastY = 0;
        scrollListenedViews = new java.util.concurrent.ConcurrentHashMap();
        this.activity = reference;
        this.originalCallback = originalCallback;
        instance = this;
    }

    @Override

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event is reported to SystemEvents before forwarding; the result is true only
        // when the original callback consumed it.
        SystemEvents.onSystemKeyClicked(event);
        if(originalCallback == null || !originalCallback.dispatchKeyEvent(event)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {

        // Masked actions are MotionEvent constants: 0 DOWN and 5 POINTER_DOWN start a path, 1 UP
        // and 6 POINTER_UP finish one, 2 MOVE extends all paths, and 3 CANCEL drops every path
        // without sending a gesture.
        switch (motionEvent.getActionMasked()) {
            case 0:
            case 5:
                startPointer(motionEvent.getActionIndex(), motionEvent);
                break;
            case 1:
            case 6:
                finishPointer(motionEvent.getActionIndex());
                break;
            case 2:
                handleMove(motionEvent);
                break;
            case 3:
                lock.lock();
                try {
                    pointers.clear();
                } finally {
                    lock.unlock();
                }
                break;
        }

        // Tracking happens before forwarding, so gestures are recorded even when the app consumes
        // the event; an exception from the original callback is logged and the event is reported
        // as unhandled.
        try {
            if (originalCallback != null && originalCallback.dispatchTouchEvent(motionEvent)){
                return true;
            }
        }catch (Exception e) {
            Logger.logErrorWithThrowable(TAG, "Err in dispatchTouchEvent on originalCallback! Msg: " + e.getMessage(), e);
        }
        return false;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return originalCallback != null && originalCallback.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return originalCallback != null && originalCallback.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return originalCallback != null && originalCallback.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return originalCallback == null ? null : originalCallback.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return originalCallback != null && originalCallback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        return originalCallback != null && originalCallback.onPreparePanel(featureId, v, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return originalCallback != null && originalCallback.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return originalCallback != null && originalCallback.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if(originalCallback != null) {
            originalCallback.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public void onContentChanged() {
        if(originalCallback != null) {
            originalCallback.onContentChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(originalCallback != null) {
            originalCallback.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if(originalCallback != null) {
            originalCallback.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if(originalCallback != null) {
            originalCallback.onDetachedFromWindow();
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if(originalCallback != null) {
            originalCallback.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onSearchRequested(SearchEvent event) {
        return false;
    }

    @Override
    public boolean onSearchRequested() {
        return originalCallback != null && originalCallback.onSearchRequested();
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return originalCallback == null ? null : originalCallback.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // Below API 23 this overload returns null without consulting the original callback.
        return Build.VERSION.SDK_INT >= 23 && originalCallback != null ? originalCallback.onWindowStartingActionMode(callback, type) : null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if(originalCallback != null) {
            originalCallback.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if(originalCallback != null) {
            originalCallback.onActionModeFinished(mode);
        }
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return originalCallback != null && originalCallback.dispatchKeyShortcutEvent(event);
    }

    private void startPointer(int pointer, MotionEvent event) {

        // Scroll listeners are checked again on each down, which catches scrolling views added
        // since the last touch.
        installScrollListenersOnAll();

        try {
            lock.lock();
            TouchPoint point = getPointerPoint(pointer, event);
            ElementGroup elementGroup = new ElementGroup(pointer);
            elementGroup.markDirty(true);
            // The down point is stamped with elapsed realtime, the same clock processGesture uses
            // for long-press timing, and a 150 ms capture burst follows.
            elementGroup.addEntry(point.getX(), point.getY(), TimeUtils.elapsedRealtime());
            pointers.add(elementGroup);
            SessionRecorder.getInstance().getVideoRecorder().requestCaptureUntil(TimeUtils.elapsedRealtime() + 150);
        } catch (Exception e) {
            Logger.logThrowable(TAG, e);
        } finally {
            lock.unlock();
        }
    }

    private void handleMove(MotionEvent event) {

        long curTime = System.currentTimeMillis();
        float curX = event.getX();
        float curY = event.getY();

        // The first move after construction measures from (0,0) at time 0, so dt is huge and v is
        // near zero.
        float dx = curX - lastX;
        float dy = curY - lastY;
        long dt = curTime - lastMoveTime;
        double distance = Math.sqrt((dx * dx + dy * dy));
        // Speed uses the primary pointer's window coordinates and wall-clock time: e.g. 30 px in
        // 100 ms gives 0.30, above 0.20, so frames are captured for 400 ms. Equal timestamps make
        // dt 0, giving Infinity for any movement and NaN for none.
        double v = distance / dt;
        lastMoveTime = System.currentTimeMillis();
        lastX = event.getX();
        lastY = event.getY();
        // fast movement: keep capturing frames for a while
        if(!SessionRecorder.isCaptureSuppressed() && v > 0.20) {
            SessionRecorder.getInstance().getVideoRecorder().requestCaptureUntil(TimeUtils.elapsedRealtime() + 400);
        }

        try {
            lock.lock();

            int pointerCount = event.getPointerCount();
            // Event pointer i extends the group at list index i; if the list holds fewer groups,
            // the exception is caught below and the rest of that move is dropped.
            for (int i = 0; i < pointerCount; i++) {
                TouchPoint point = getPointerPoint(i, event);
                ElementGroup pointer = (ElementGroup) pointers.get(i);
                pointer.addEntry(point.getX(), point.getY(), TimeUtils.elapsedRealtime());
            }
        } catch (Exception e) {
            Logger.logDebugError(TAG, "Error in onTouchMove! Msg: " + e.getMessage());
        } finally {
            lock.unlock();
        }
    }

    private TouchPoint getPointerPoint(int pointIndex, MotionEvent event) {
        // Pointer 0 uses raw screen coordinates, truncated to int.
        if(pointIndex == 0) {
            return new TouchPoint(
                    (int) event.getRawX(),
                    (int) event.getRawY()
            );
        }
        // secondary pointers are relative to the topmost window
        List<WindowViewInfo> rootViews = ViewUtils.getRootViews( ActivityTracker.getCurrentActivity());
        // The last entry of getRootViews is used; an empty list throws, and the caller's catch
        // logs it.
        WindowViewInfo wvi = rootViews.get(rootViews.size() - 1);
        Rect absolutePosition = wvi.getBounds();
        // E.g. local (100.7, 200) in a window whose bounds start at left 0, top 60 yields (100,
        // 260).
        return new TouchPoint(
                (int) event.getX(pointIndex) + absolutePosition.left ,
                (int) event.getY(pointIndex) + absolutePosition.top
        );
    }

    private void finishPointer(int pointIndex) {
        try {
            lock.lock();
            // The group at the lifting pointer's index is removed, then locked so
            // hasActivePointer() skips it while it is classified under the same lock.
            ElementGroup pointer = (ElementGroup)pointers.remove(pointIndex);

            pointer.setLocked(true);
            processGesture(pointer);
        } catch (Exception e) {
            Logger.logDebugError(TAG, "Err in onTouchFinished! Msg: " + e.getMessage());
        } finally {
            lock.unlock();
        }
    }

    private void processGesture(ElementGroup elementGroup) {
        try {
            int pathLength = 0;

            // Sums PointUtils.distance over consecutive entries; e.g. steps of 5 and 12 give 17,
            // not below 15, so the gesture is a swipe.
            for (int i = 0, size = elementGroup.getEntries().size(); i < size ; i++) {
                if(i + 1  < size ) {
                    pathLength += PointUtils.distance((TouchPoint) elementGroup.getEntries().get(i), (TouchPoint) elementGroup.getEntries().get(i + 1));
                }
            }

            // a path shorter than 15 is a tap, otherwise a swipe
            boolean small = pathLength < 15;


            TouchPoint mainPoint = elementGroup.first();

            NativeViewInfo target = null;

            // Only taps resolve a target view at the first point; swipes are sent with a null
            // target.
            if(small) {
                target = ViewUtils.findTarget(null, mainPoint.getX(), mainPoint.getY(), !small);
            }
             if(small) {

                // A tap keeps just its first point, discarding the rest of its path.
                elementGroup.getEntries().clear();
                elementGroup.getEntries().add(mainPoint);
                long t = TimeUtils.elapsedRealtime() - mainPoint.getTimestamp();
                // Hold time runs from the first point to now; e.g. 700 ms against a 500 ms timeout
                // sends LONG_TAP.
                if (t > ViewConfiguration.getLongPressTimeout()) {
                    Logger.logInfoTagged(TAG, "Send LONG_TAP");
                    ((SessionRecorder) SessionRecorder.getInstance()).enqueueTouch(elementGroup, target, GestureType.LONG_TAP);
                } else {
                    Logger.logInfoTagged(TAG, "Send CLICK");
                    ((SessionRecorder) SessionRecorder.getInstance()).enqueueTouch(elementGroup, target, GestureType.TAP);
                }
            } else {
                Logger.logInfoTagged(TAG, "Send SWIPE");
                ((SessionRecorder) SessionRecorder.getInstance()).enqueueTouch(elementGroup, target, GestureType.SWIPE);
                 // A swipe asks for 150 more ms of frames after it is enqueued.
                 SessionRecorder.getInstance().getVideoRecorder().requestCaptureUntil(TimeUtils.elapsedRealtime() + 150);
            }
        } catch (Throwable e) {
            Logger.logThrowable(TAG, e);
        }
    }

    private boolean hasActivePointer() {
        if(pointers == null) {
            return false;
        } else {
            for (Object item : pointers) {
                ElementGroup pointer = (ElementGroup) item;
                // A group counts as active when it is not yet finished and isSingleOrNone() is
                // false.
                if (!pointer.isLocked() && !pointer.isSingleOrNone()) {
                    return true;
                }
            }

            return false;
        }
    }

    private void installScrollListenersOnAll() {

        try {
            List<WindowViewInfo> rootViews = ViewUtils.getRootViews(activity);
            installScrollListeners(rootViews, "androidx.recyclerview.widget.RecyclerView");
            installScrollListeners(rootViews, "android.widget.ScrollView");
        } catch (Exception e) {
            Logger.logErrorWithThrowable(TAG, "error on detecting RecyclerView or ScrollView", e);
        }

    }

    private void installScrollListeners(List<WindowViewInfo> rootViews, String className) {
        for (WindowViewInfo el : rootViews) {
            // The class is looked up by name for each root, so an app without that class gets null
            // and is skipped.
            Class<?> recyclerClass = ReflectionUtils.findClass(className);
            if (recyclerClass != null) {
                // Only the single view returned per root window gets a listener.
                View child = ViewUtils.findViewOfClass(el.getView(), recyclerClass);
                if (child != null) {
                    String key = child.toString();
                    if (!scrollListenedViews.containsKey(key)) {
                        scrollListenedViews.put(key, true);
                        Logger.logInfoTagged(TAG, "scroll change listener installed for view: " + key);
                        // ViewTreeObserver scroll callbacks fire for scrolling anywhere in that
                        // view tree, each asking for 50 ms of frames unless capture is suppressed.
                        child.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

                            @Override
                            public void onScrollChanged() {

                                if(!SessionRecorder.isCaptureSuppressed()) {
                                    SessionRecorder.getInstance().getVideoRecorder().requestCaptureUntil(TimeUtils.elapsedRealtime() + 50);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    public void restoreCallback() {
        try {
            // Restores the original only if this wrapper is still the window's callback, leaving
            // any callback installed later untouched.
            if(this.activity.getWindow().getCallback() == this) {
                this.activity.getWindow().setCallback(this.originalCallback);
                Logger.logInfoTagged(TAG, "resetCallback success for activity: " + activity.toString());
            } else {
                Logger.logInfoTagged(TAG, "resetCallback skip, windows not equals");
            }
        } catch (Exception e) {
            Logger.logInfoTagged(TAG, "Unable to resetCallback! Msg: " + e.getMessage());
        }
    }
}
