// Stand-in for the Mindbox-like SDK's Firebase push service (not served here): the value the app
// hands to the SDK to say its pushes come through FCM.
package cloud.galvenor.galvenor_firebase

object GalvenorFirebase
