/*
 * A closed set of load states: idle, loading, success or failure.
 */
package app.location

sealed class ResultState {
    object Idle : ResultState()
    object Loading : ResultState()
    object Success : ResultState()
    object Failure : ResultState()
}
