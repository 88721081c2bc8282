package errors

import androidx.databinding.BaseObservable

/**
 * The error state of the basket screen binding (BasketScreenBinding), which observes it. Nothing
 * creates one: the binding's setter is only ever given null.
 */
class ErrorState : BaseObservable()
