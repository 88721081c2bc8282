/*
 * Forwards background events to StreamingService as custom events built from the request's two
 * arguments. The first such event after each resetFlag call also pushes time info. An atomic
 * counter sits beside this, with reset, read and increment.
 */
package app.tracking;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import pro.userx.server.model.request.ClientParamsRequest;

public abstract class BackgroundEvents {

    private static final AtomicInteger counter = new AtomicInteger(0);
    private static final AtomicBoolean timeInfoPushed = new AtomicBoolean(false);

    public static void resetFlag() {
        timeInfoPushed.set(false);
    }

    public static void writeEvent(ClientParamsRequest request) {
        Logger.logInfoTagged("UserEventsService", "write background event (firstArg: " + request.getFirstArg() + ")");
        StreamingService.pushCustomEvent(request.getFirstArg(), request.getSecondArg());
        // The flag stays set after the first event until resetFlag clears it.
        if (!timeInfoPushed.get()) {
            timeInfoPushed.set(true);
            StreamingService.pushTimeInfo();
        }
    }

    public static void resetCounter() {
        counter.set(0);
    }

    public static int getCounter() {
        return counter.get();
    }

    public static void incrementCounter() {
        counter.incrementAndGet();
    }

}
