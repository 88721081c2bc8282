/*
 * Holds a touch's coordinates, time and the window frame it was taken on, exposed through getters
 * only.
 */
package app.tracking;

public class TouchSnapshot {
    private long timeMillis;
    private WindowSnapshot frame;
    private int[] coords;

    public TouchSnapshot(int[] coords, long timeMillis, WindowSnapshot frame) {
        this.coords = coords;
        this.timeMillis = timeMillis;
        this.frame = frame;
    }

    @SuppressWarnings("unused")
    public long getTimeMillis() {
        return timeMillis;
    }

    @SuppressWarnings("unused")
    public WindowSnapshot getFrame() {
        return frame;
    }

    @SuppressWarnings("unused")
    public int[] getCoords() {
        return coords;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TouchSnapshot.class != o.getClass()) return false;
        TouchSnapshot that = (TouchSnapshot) o;
        // Equality and hash use only frame, so two touches on the same frame compare equal
        // whatever their coords or time; in a HashSet only one would remain.
        return frame != null ? frame.equals(that.frame) : that.frame == null;
    }

    @Override
    public int hashCode() {
        return frame != null ? frame.hashCode() : 0;
    }
}
