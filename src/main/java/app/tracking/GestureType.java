/*
 * Names the three touch gesture kinds: tap, long tap and swipe.
 */
package app.tracking;

public enum GestureType {
    TAP,
    LONG_TAP,
    SWIPE
}
