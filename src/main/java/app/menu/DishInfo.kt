package app.menu

/**
 * The loaded dish as the toppings dialog gets it to build a new composition.
 */
interface DishInfo : Dish2
