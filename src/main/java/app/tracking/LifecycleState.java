/*
 * Two states for an activity's lifecycle, resumed and paused, with no data attached.
 */
package app.tracking;

public enum LifecycleState {

    RESUME(),
    PAUSE(),

}
