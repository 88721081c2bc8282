package app.menu

/**
 * A dish as the dish screen loads it (impl app.dish2.DishImpl).
 */
interface Dish3 : Dish, DishInfo {
    override val id: Int
    override val name: String
    val description: String
    val image: String
    val imagePreview: String
    val ingredients: List<Ingredient>
    val toppingGroups: List<ToppingGroup>
    val pastry: Topping2?
    override val price: Int
    override val basePrice: Int
    override val maxToppingFactor: Int
    val servs: String
    val weight: Int
    val volume: Int
    val group: Group2?
    val categoryUrl: String
    val path: List<String>
    val tags: List<String>
    val url: String

    /** The toppings of all groups, and the pastry last when there is one. */
    fun allToppings(): List<Topping2>

    override val category: String get() = categoryUrl
    val imageUrl: String get() = image
    val extras: List<Topping2> get() = allToppings()
    val mainTopping: Topping2? get() = pastry
    val unit: Int get() = volume
    override val toppings: List<Topping2> get() = allToppings()
    override val ingredientList: List<Ingredient> get() = ingredients
}
