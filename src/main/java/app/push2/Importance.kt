package app.push2

/**
 * How loudly push notifications are shown; stored by ordinal.
 */
enum class Importance {
    Min, Low, Default, High
}
