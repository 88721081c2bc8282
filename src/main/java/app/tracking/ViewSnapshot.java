/*
 * Holds four view lists and a start/end time pair for one capture, set once by the constructor and
 * exposed only through getters.
 */
package app.tracking;

import java.util.List;

public class ViewSnapshot {

    private long startTime;
    private long endTime;

    private  List hiddenViews;

    private List visibleViews;

    private  List touchTargets;

    private List scrollViews;

    /**
     * The lists are stored by reference and not copied, so later changes made by the caller show
     * through the getters.
     */
    public ViewSnapshot(List hiddenViews, List visibleViews,
                        List touchTargets, List scrollViews,
                        long startTime, long endTime) {
        this.hiddenViews = hiddenViews;
        this.visibleViews = visibleViews;
        this.touchTargets = touchTargets;
        this.scrollViews = scrollViews;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List getScrollViews() {
        return scrollViews;
    }

    public List getTouchTargets() {
        return touchTargets;
    }

    public long getStartTime() {
        return startTime;
    }


    public List getHiddenViews() {
        return hiddenViews;
    }

    public List getVisibleViews() {
        return visibleViews;
    }
}
