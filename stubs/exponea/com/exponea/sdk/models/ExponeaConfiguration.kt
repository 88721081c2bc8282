// Stand-in for the Exponea SDK's com.exponea.sdk.models.ExponeaConfiguration (not served here):
// the settings the app initialises Exponea with.
package com.exponea.sdk.models

class ExponeaConfiguration {
    var projectToken: String = ""
    var authorization: String? = null
    var baseURL: String = "https://api.exponea.com"
    var pushIcon: Int? = null
    var pushChannelName: String = "Exponea"
    var pushChannelDescription: String = "Notifications"
    var pushChannelId: String = "0"
}
