// Stand-in for the Mindbox-like SDK's product reference (not served here).
package cloud.galvenor.mobile_sdk.models.operation.request

import cloud.galvenor.mobile_sdk.models.operation.Ids

class ProductRequest(val ids: Ids)
