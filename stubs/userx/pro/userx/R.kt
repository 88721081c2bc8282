// Stand-in for the UserX SDK's resource class pro.userx.R (not served here). The SDK's pinned
// certificates are not shipped: the ids are 0 (no resource). The code reads them only before the
// certificates' expiry in December 2021, so they are never opened.
package pro.userx

object R {
    object raw {
        const val api_cloud = 0
        const val api_console = 0
    }
}
