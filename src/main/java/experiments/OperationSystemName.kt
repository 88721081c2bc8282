package experiments

/**
 * Gives a system name its own type, distinct from plain strings at compile time, while it is
 * usually held as the bare string at runtime.
 */
@JvmInline
value class OperationSystemName(val systemName: String)
