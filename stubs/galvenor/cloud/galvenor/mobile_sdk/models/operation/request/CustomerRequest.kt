// Stand-in for the Mindbox-like SDK's customer of an operation (not served here); the app sets
// only the phone.
package cloud.galvenor.mobile_sdk.models.operation.request

class CustomerRequest(
    val ids: Any? = null,
    val discountCard: Any? = null,
    val birthDate: Any? = null,
    val sex: Any? = null,
    val timeZone: Any? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val email: String? = null,
    val mobilePhone: String? = null
)
