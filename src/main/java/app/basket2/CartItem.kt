package app.basket2

/**
 * CartModelImpl looks up entries with equals, so implementations decide which items merge into one
 * counted entry.
 */
interface CartItem {

  val price: Int

  val discount: Int

  fun increment()

  fun getDescription(): String

  val imageUrl: String

  val basePrice: Int

  val subtotal: Int

  val count: Int

  val id: Int

  val name: String

  val path: List<String>

  val tags: List<String>

  val weight: Int

  fun decrement()

  val category: String

  fun getUnit(): String

  val url: String
}
