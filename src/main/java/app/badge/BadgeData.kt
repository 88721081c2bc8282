package app.badge

/**
 * The type of the badge of item_card (ItemCardBindingImpl). Nothing creates one: the binding's
 * setter is only ever given null.
 */
class BadgeData
