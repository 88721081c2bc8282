package app.dispatch3

import app.dispatch2.Delay
import app.dispatch2.MainCoroutineDispatcher

/**
 * Base class of the handler-backed main dispatcher.
 */
sealed class HandlerDispatcherBase : MainCoroutineDispatcher(), Delay
