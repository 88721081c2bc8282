/*
 * Closed set of two singleton screen states, Idle and Ready.
 */
package app.state3

sealed class ScreenState {

    object Idle: ScreenState()
    object Ready: ScreenState()
}
