package app.engineering

/**
 * Engineering-mode severity, named as the server's Severity values.
 */
enum class Level {
    normal,
    warning,
    alert
}
