/*
 * Holds a label with its start time and an end time that stays -1 until setEndTime is called.
 */
package app.tracking;

public class TimedLabel {
    private String label;
    private long startTime;
    private long endTime = -1;

    public TimedLabel(String label, long startTime) {
        this.label = label;
        this.startTime = startTime;
    }

    public String getLabel() {
        return this.label;
    }

    public void setEndTime(long endTime2) {
        this.endTime = endTime2;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }
}
