// Stand-in for the UserX SDK's screen orientations (not served here).
package pro.userx.server.model.request

enum class ScreenOrientation {
    PORTRAIT,
    LANDSCAPE
}
