/*
 * Wraps a value in an Event through Event.create, for exposing view state.
 */
package app.ui

import androidx.lifecycle.ViewModel
import event.Event

internal fun <T> ViewModel.asViewState(value: T): Event<T> = Event.create(value)
