package app.tracking;

/**
 * One point of a touch: its screen coordinates and when it was seen.
 */
public class TouchPoint {
    private final int x;
    private final int y;
    private long timestamp;

    public TouchPoint(int x, int y) {
        this(x, y, 0L);
    }

    public TouchPoint(int x, int y, long timestamp) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
