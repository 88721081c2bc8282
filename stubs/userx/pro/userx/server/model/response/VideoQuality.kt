// Stand-in for the UserX SDK's capture quality (not served here); the value is the largest
// downscale factor of a captured frame.
package pro.userx.server.model.response

enum class VideoQuality(private val value: Int) {
    LOW(4),
    MEDIUM(3),
    HIGH(2);

    fun getValue() = value
}
