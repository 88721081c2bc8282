package ru.t1l.feature.checkout.deletecard.presentation.model

/**
 * What the delete-card sheet is told to do by its view model.
 */
sealed class DeleteCardEvent {
    data class ShowToast(val message: String) : DeleteCardEvent()

    /** Ask before deleting; action deletes. */
    data class ShowConfirm(val message: String, val action: () -> Unit) : DeleteCardEvent()

    object Close : DeleteCardEvent()
}
