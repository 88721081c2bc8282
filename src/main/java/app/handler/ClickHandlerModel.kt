package app.handler

/**
 * The type of the click handler of the action button row (ButtonBindingImpl). Nothing creates one: the binding's
 * setter is only ever given null.
 */
class ClickHandlerModel
