package app.engineering

/**
 * How the server flags a region's engineering mode: no banner, a warning or an alert.
 */
enum class Level {
    normal, warning, alert
}
