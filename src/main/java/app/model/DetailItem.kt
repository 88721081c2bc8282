package app.model

/**
 * The type of the row model of item_card (ItemCardBindingImpl). Nothing creates one: the binding's
 * setter is only ever given null.
 */
class DetailItem
