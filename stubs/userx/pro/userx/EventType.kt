// Stand-in for the UserX SDK's pro.userx.EventType (not served here): a recorded touch, or a
// request to redraw the screen capture.
package pro.userx

enum class EventType {
    TOUCH,
    REDRAW
}
