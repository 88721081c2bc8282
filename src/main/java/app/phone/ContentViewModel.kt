package app.phone

/**
 * The view model a dish card binding may be given; the binding only keeps it.
 */
interface ContentViewModel
