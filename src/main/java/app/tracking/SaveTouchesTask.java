/*
 * Drains touch records from a blocking queue on its own thread and forwards each touch event to
 * StreamingService. For every TOUCH record, run first resolves the timestamp. It then strips the
 * view title and point list unless SessionRecorder.isSettingFlagP() is set, and thins long swipes.
 * Finally it reads the view info, gesture and points to build the pushed event, adding the screen
 * orientation. The loop ends only when the thread is interrupted or a throwable escapes the
 * per-record guard.
 */
package app.tracking;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import pro.userx.EventType;
import pro.userx.TouchRecord;

public class SaveTouchesTask implements Runnable {
    /**
     * Raw queue; each element is cast to TouchRecord outside the per-record guard, so an element
     * of another type ends the whole task through the outer handler.
     */
    private final BlockingQueue queue;

    public SaveTouchesTask(BlockingQueue queue2) {
        Logger.logInfoTagged("SaveTask", "SaveTouchesTask initialized");
        this.queue = queue2;
    }

    /**
     * Unless flag P is set, clears the view title and drops every point, so the pushed event then
     * carries no title and no point list.
     */
    private void stripSensitiveData(TouchRecord s) {
        if (!SessionRecorder.isSettingFlagP()) {
            if (s.getNativeViewInfo() != null) {
                s.getNativeViewInfo().setViewTitle(null);
            }
            if (s.getTouchStream() != null) {
                s.getTouchStream().setPoints(null);
            }
        }
    }

    /**
     * Uses the first point's time when points exist, else the record's own time; run calls this
     * before stripSensitiveData because that step may null the points.
     */
    private long resolveTimestamp(TouchRecord s) {
        if (s.getTouchStream() != null && s.getTouchStream().hasPoints()) {
            return ((TouchPoint) s.getTouchStream().getPoints().get(0)).getTimestamp();
        }
        return s.getTimestamp();
    }

    /**
     * Thins swipes of more than 40 points down to 41: 40 indices spaced by totalPoints / 40, then
     * the last index. Example: 100 points give step 2, indices 0, 2, ..., 78 and then 99.
     */
    private void downsampleSwipe(TouchRecord s) {
        int maxPoints = 40;
        if (GestureType.SWIPE == s.getGestureType() && s.getTouchStream().hasPoints() && s.getTouchStream().getPoints().size() > maxPoints) {
            int totalPoints = s.getTouchStream().getPoints().size();
            List indices = new ArrayList();
            int step = totalPoints / maxPoints;
            int next = 0;
            while (indices.size() < maxPoints) {
                indices.add(next);
                next += step;
            }
            indices.add(totalPoints - 1);
            List filtered = new ArrayList();
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                filtered.add(s.getTouchStream().getPoints().get(((Integer) it.next()).intValue()));
            }
            s.getTouchStream().setPoints(filtered);
        }
    }

    @Override
    public void run() {
        Logger.logInfoTagged("SaveTask", "SaveTouchesTask started");
        try {
            while (true) {
                // take() blocks until a record arrives; an interruption while waiting ends the
                // task through the InterruptedException handler.
                TouchRecord s = (TouchRecord) this.queue.take();
                // Per-record guard: a failure in any step is logged and the loop moves on to the
                // next record.
                try {
                    if (s.getType() == EventType.TOUCH) {
                        long timestamp = resolveTimestamp(s);
                        stripSensitiveData(s);
                        downsampleSwipe(s);
                        NativeViewInfo nvi = s.getNativeViewInfo();
                        GestureType gt = s.getGestureType();
                        List pts = s.getTouchStream().getPoints();
                        String className = nvi == null ? null : nvi.getViewClassName();
                        String className2 = nvi == null ? null : nvi.getViewTitle();
                        StreamingService.pushTouchEvent(timestamp, gt, pts, className, className2, nvi != null && nvi.isUnresponsive(), nvi != null && nvi.isInsideDynamicList(), DeviceUtils.getScreenOrientation(SessionRecorder.getAppContext()));
                    }
                } catch (Throwable throwable) {
                    Logger.logThrowable("SaveTask", throwable);
                }
            }
        } catch (InterruptedException e) {
            Logger.logInfoTagged("SaveTask", "SaveTouchesTask interrupted");
        } catch (Throwable throwable) {
            Logger.logThrowable("SaveTask", throwable);
        }
        Logger.logInfoTagged("SaveTask", "SaveTouchesTask finished");
    }
}
