package app.basket2

/**
 * CartModelImpl matches extras by equals when merging or decrementing.
 */
interface CartExtra {

  val weight: Int

  fun increment()

  val count: Int

  val id: Int

  fun decrement()

  val extraPrice: Int
}
