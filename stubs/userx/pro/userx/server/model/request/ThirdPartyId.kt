// Stand-in for the UserX SDK's third-party id kinds (not served here).
package pro.userx.server.model.request

enum class ThirdPartyId {
    APPSFLYER
}
