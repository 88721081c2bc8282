package app.ui

import androidx.lifecycle.ViewModel
import event.Event

/**
 * Null values are passed to Event.create as well.
 */
internal fun ViewModel.asViewState(value: Any?): Event<Any?> = Event.create(value)
