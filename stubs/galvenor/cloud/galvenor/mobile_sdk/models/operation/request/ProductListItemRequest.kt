// Stand-in for the Mindbox-like SDK's product list entry (not served here).
package cloud.galvenor.mobile_sdk.models.operation.request

class ProductListItemRequest(val product: ProductRequest)
