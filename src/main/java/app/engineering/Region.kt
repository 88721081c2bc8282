package app.engineering

/**
 * The engineering mode of the current region: its level and the server's text for it.
 */
data class Region(val level: Level, val text: String) {

    companion object {
        /**
         * rawMode is the server's Severity value; an unknown one counts as normal.
         */
        fun create(rawMode: String, description: String): Region =
            Region(Level.values().firstOrNull { it.name == rawMode } ?: Level.normal, description)
    }
}
