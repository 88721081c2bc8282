package app.dish4

/**
 * Several lists are untyped and may hold nulls; only group and diet may be absent.
 */
data class Dish(
    val id: Int,
    val name: String,
    val description: String,
    val images: List<Any?>,
    val imagePreview: String,
    val ingredients: List<Any?>,
    val toppingGroups: List<Any?>,
    val price: Int,
    val basePrice: Int,
    val maxToppingFactor: Int,
    val servs: String,
    val weight: Int,
    val volume: Int,
    val group: Group?,
    val categoryUrl: String,
    val path: List<Any?>,
    val tags: List<Any?>,
    val tagDetails: List<Any?>,
    val url: String,
    val diet: Diet?,
    val isStop: Boolean,
    val categories: List<Any?>
)
