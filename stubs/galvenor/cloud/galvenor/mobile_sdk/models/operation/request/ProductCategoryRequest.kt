// Stand-in for the Mindbox-like SDK's product category reference (not served here).
package cloud.galvenor.mobile_sdk.models.operation.request

import cloud.galvenor.mobile_sdk.models.operation.Ids

class ProductCategoryRequest(val ids: Ids)
