package app.engineering

/**
 * A region's engineering mode as the banner shows it.
 */
data class Region(val level: Level, val text: String) {

    companion object {
        /**
         * The server's raw mode name; an unknown name counts as normal.
         */
        fun create(rawMode: String, description: String): Region =
            Region(Level.values().firstOrNull { it.name == rawMode } ?: Level.normal, description)
    }
}
