/*
 * Drives periodic screen capture on a background thread and feeds redraw records to a consumer
 * through a bounded queue. startCapture creates the queue and a SaveImageTask thread that calls
 * captureScreen on the current activity about every 40 ms, and idles for 50 ms when there is no
 * activity. stopCapture interrupts that thread and drops the queue. finish is polled with a
 * signature: it returns a queued record first, and otherwise uses the inherited pendingCount and
 * pendingTime counters to decide whether to emit a fresh REDRAW record or nothing.
 */
package app.tracking;

import android.app.Activity;

import java.util.concurrent.ArrayBlockingQueue;

import pro.userx.EventType;
import pro.userx.TouchRecord;

public class ScreenCaptureWorker extends AbstractRecorder {

    private Thread workerThread;
    private ArrayBlockingQueue eventQueue;
    private SaveImageTask saveTask;

    public ScreenCaptureWorker() {
        super(false);
    }

    @Override
    public void start2() {
    }

    /**
     * Records eventTime into pendingCount through the current task; does nothing while no worker
     * task exists.
     */
    @Override
    public void writeFrame(long eventTime) {
        SaveImageTask task = saveTask;
        if (task != null) {
            task.setLastTime(eventTime);
        }
    }

    @Override
    public TouchRecord finish(long signature) throws InterruptedException {
        // While a setting is active, no records are produced at all.
        if (SessionRecorder.isSettingActive()) {
            return null;
        }

        // Queued records take priority. take() is reached only with a non-empty queue, so it
        // returns at once unless another consumer drains the queue first.
        if (eventQueue.size() > 0) {
            return (TouchRecord) eventQueue.take();
        }

        // A signature older than the last recorded frame time yields nothing.
        if (signature < pendingCount.get()) {
            return null;
        }

        // Once pendingTime exceeds 100000, a frame time 50 ms ahead is recorded and pendingTime is
        // set to -1. This branch then stays quiet until pendingTime grows past the limit again.
        if (pendingTime.get() > 1000 * 100) {
            writeFrame(TimeUtils.elapsedRealtime() + 50);
            pendingTime.set(-1L);
            return null;
        }

        if (isIntervalElapsed(signature)) {
            return new TouchRecord(EventType.REDRAW, TimeUtils.elapsedRealtime());
        }

        return null;
    }

    @Override
    public void requestRedraw() {
        try {
            // Keeps the last 100 of the 1000 slots free: with 900 records queued,
            // remainingCapacity is 100 and the request is dropped instead of waiting on put.
            if (eventQueue == null || eventQueue.remainingCapacity() <= 100) {
                return;
            }

            eventQueue.put(new TouchRecord(EventType.REDRAW, TimeUtils.elapsedRealtime()));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void startCapture() {
        if (eventQueue == null) {
            eventQueue = new ArrayBlockingQueue(1000);
        }

        Thread currentWorker = workerThread;
        boolean hasActiveWorker = false;

        // A worker counts as running only if it exists, is not interrupted and is alive. Otherwise
        // a fresh task and thread replace it, so repeated calls while a worker runs do not start
        // another.
        if (currentWorker != null && !currentWorker.isInterrupted() && workerThread.isAlive()) {
            hasActiveWorker = true;
        }

        if (!hasActiveWorker) {
            saveTask = new SaveImageTask();
            workerThread = new Thread(saveTask);
            workerThread.start();
        }
    }

    /**
     * Interrupts and forgets the thread and clears the queue. The next startCapture recreates both.
     */
    @Override
    public void stopCapture() {
        Thread currentWorker = workerThread;

        if (currentWorker == null) {
            return;
        }

        currentWorker.interrupt();
        // Clearing saveTask turns writeFrame into a no-op until the next startCapture.
        saveTask = null;
        workerThread = null;

        if (eventQueue != null) {
            eventQueue.clear();
            eventQueue = null;
        }
    }

    private class SaveImageTask implements Runnable {
        public SaveImageTask() {
            Logger.logInfoTagged("SaveImageTask", "SaveImageTask initialized");
        }

        public void setLastTime(long time) {
            ScreenCaptureWorker.this.pendingCount.set(time);
        }

        @Override
        public void run() {
            Logger.logInfoTagged("SaveImageTask", "SaveImageTask started");

            try {
                // Interruption is seen either by this flag check or as an InterruptedException
                // from sleep; both paths end the loop and log the finish.
                while (true) {
                    if (Thread.currentThread().isInterrupted()) {
                        break;
                    }

                    Activity activity = ActivityTracker.getCurrentActivity();

                    if (activity != null) {
                        try {
                            ScreenCaptureWorker.this.captureScreen(activity, true, false);
                            Thread.sleep(40L);
                        } catch (InterruptedException interruptedException) {
                            Logger.logInfoTagged("SaveImageTask", "SaveImageTask interrupted");
                            break;
                        } catch (Exception exception) {
                            Logger.logThrowable("SaveImageTask", exception);
                        } catch (Throwable e) {
                            Logger.logThrowable("SaveImageTask", e);
                        }
                    } else {
                        Thread.sleep(50L);
                    }
                }
            } catch (InterruptedException interruptedException) {
                Logger.logInfoTagged("SaveImageTask", "SaveImageTask interrupted");
            } catch (Throwable e) {
                Logger.logThrowable("SaveImageTask", e);
            }

            Logger.logInfoTagged("SaveImageTask", "SaveImageTask finished");
        }
    }
}
