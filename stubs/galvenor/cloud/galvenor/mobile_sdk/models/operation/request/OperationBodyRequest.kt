// Stand-in for the Mindbox-like SDK's operation body (not served here): the parts an operation
// sends; the app fills customer, product list changes and viewed product/category.
package cloud.galvenor.mobile_sdk.models.operation.request

class OperationBodyRequest(
    val customerAction: Any? = null,
    val pointOfContact: String? = null,
    val addProductToList: ProductListItemRequest? = null,
    val segmentations: List<Any>? = null,
    val customer: CustomerRequest? = null,
    val order: Any? = null,
    val discountCard: Any? = null,
    val referencedCustomer: Any? = null,
    val removeProductFromList: ProductListItemRequest? = null,
    val setProductCountInList: Any? = null,
    val promoCode: Any? = null,
    val viewProductCategory: ViewProductCategoryRequest? = null,
    val viewProduct: ViewProductRequest? = null
)
