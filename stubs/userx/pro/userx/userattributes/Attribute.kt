// Stand-in for the UserX SDK's user attribute (not served here): a name, a value, its type and
// what to do with it.
package pro.userx.userattributes

class Attribute(
    private val name: String,
    private val value: Any?,
    private val type: String?,
    private val action: String?
) {
    fun getName() = name
    fun getValue() = value
    fun getType() = type
    fun getAction() = action
}
