// Stand-in for the UserX SDK's screen kinds (not served here).
package pro.userx.server.model.request

enum class DeviceScreenType {
    ACTIVITY,
    FRAGMENT,
    DRAWER_LAYOUT,
    MODAL,
    MENU
}
