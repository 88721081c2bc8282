// Stand-in for the UserX SDK's configs request (not served here).
package pro.userx.server.model.request

import android.content.Context

class ClientConfigsRequest(context: Context) : BaseApiRequest(context)
