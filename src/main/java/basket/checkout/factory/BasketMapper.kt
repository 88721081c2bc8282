/*
 * Converts a GraphQL dish fragment into the app's Dish model for the basket. Fields that only the
 * caller knows, such as categories, group and toppings, come in as parameters with defaults.
 * Nullable fragment fields become empty strings, zero or empty lists.
 */
package basket.checkout.factory

import app.apollo.fragments.Dish2
import app.dish4.Dish
import app.apollo.fragments.Diet
import app.apollo.fragments.DishGroup.Group
import app.dish4.Tag

/**
 * id goes through toInt(), so an id that is not numeric will throw here.
 */
fun Dish2.mapBasket(
    useWebp2x: Boolean = false,
    categories: List<String> = emptyList(),
    category: Diet? = null,
    group: Group? = null,
    servs: String = "",
    maxToppingFactor: Int = 0,
    toppingGroups: List<String> = emptyList(),
    ingredients: List<String> = emptyList(),
    isStopOverride: Boolean? = null,
): Dish {
    return Dish(
        id = this.id.toInt(),
        name = this.name,
        description = this.consist ?: "",
        images = this.images.mapNotNull {
            // Each entry gives one URL, chosen by useWebp2x. Null entries and null URLs are
            // dropped.
            if (useWebp2x) it?.webp2x else it?.webp
        },
        imagePreview = "",
        ingredients = ingredients,
        toppingGroups = toppingGroups,
        price = this.price,
        basePrice = this.priceBase,
        maxToppingFactor = maxToppingFactor,
        servs = servs,
        weight = this.weight ?: 0,
        volume = this.volume ?: 0,
        group = group,
        categoryUrl = this.categoryUrl,
        path = this.path?.toList() ?: emptyList(),
        tags = this.tags.toList(),
        tagDetails = this.tagsDetails.mapNotNull { tag ->
            tag.image?.let {
                // Only tags that have an image are kept. A tag without an image is left out
                // entirely.
                Tag(
                    id = tag.id,
                    name = tag.name ?: "",
                    description = tag.description ?: "",
                    image = it,
                )
            }
        },
        url = this.url ?: "",
        diet = category,
        isStop = isStopOverride ?: this.isStop,
        categories = categories,
    )
}
