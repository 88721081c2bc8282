// Stand-in for the Mindbox-like SDK's in-app payload type (not served here); the app's copies of
// its DTOs only name it.
package cloud.galvenor.mobile_sdk.inapp.data.dto

abstract class PayloadDto
