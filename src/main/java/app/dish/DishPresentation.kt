/*
 * Bundles dish screen state with an optional Event for the count animation.
 */
package app.dish

import event.Event

data class DishPresentation(
    val model: DishPresentationModel,
    val countAnimationEvent: Event<String>?
)
