// Stand-in for the Mindbox-like SDK's operation ids (not served here): id names to values.
package cloud.galvenor.mobile_sdk.models.operation

class Ids(vararg ids: Pair<String, String?>) {
    val ids: Map<String, String?> = ids.toMap()

    override fun toString() = ids.toString()
}
