// Stand-in for the Mindbox-like SDK's viewed-product part (not served here).
package cloud.galvenor.mobile_sdk.models.operation.request

class ViewProductRequest(val product: ProductRequest)
