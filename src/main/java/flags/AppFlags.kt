package flags

/**
 * App-wide switch set once at start.
 */
object AppFlags {

    @Volatile
    private var enabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
