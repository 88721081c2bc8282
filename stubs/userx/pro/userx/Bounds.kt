// Stand-in for the UserX SDK's pro.userx.Bounds (not served here): a view's rectangle on screen.
package pro.userx

class Bounds @JvmOverloads constructor(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
) {
    override fun toString() = "Bounds($left, $top, $right, $bottom)"
}
