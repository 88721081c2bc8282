/*
 * A recorder that does nothing: every override has an empty body, and finish returns null, so no
 * touch record is ever produced. It passes false to the AbstractRecorder constructor.
 */
package app.tracking;

import pro.userx.TouchRecord;

public class NoOpScreenListener extends AbstractRecorder {

    public NoOpScreenListener() {
        super(false);
    }

    @Override
    public void start2() {

    }

    @Override
    public void requestRedraw() {

    }

    @Override
    public void startCapture() {

    }

    @Override
    public void stopCapture() {

    }

    @Override
    public void writeFrame(long stamp) {

    }

    @Override
    public TouchRecord finish(long stamp) {
        return null;
    }
}
