/*
 * Pairs a list of screen names with a running total duration. addItem appends to the very list
 * given to the constructor, so the caller sees the additions. addDuration adds to the total.
 */
package app.tracking;

import java.util.List;

public class TimedScreenList {

    private List items;
    private long duration;

    public TimedScreenList(List items, long duration) {
        this.items = items;
        this.duration = duration;
    }

    public List getItems() {
        return items;
    }

    public void addItem(String screen) {
        items.add(screen);
    }

    public long getDuration() {
        return duration;
    }

    public void addDuration(long partialDuration) {
        this.duration += partialDuration;
    }
}
