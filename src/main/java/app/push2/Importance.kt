package app.push2

/**
 * Importance of the push channel; stored by ordinal.
 */
enum class Importance {
    Min,
    Low,
    Default,
    High
}
