// Stand-in for the Mindbox-like SDK's viewed-category part (not served here).
package cloud.galvenor.mobile_sdk.models.operation.request

class ViewProductCategoryRequest(val productCategory: ProductCategoryRequest)
