/*
 * Immutable value type describing one menu dish: its text, images, pricing, sizing, grouping, tag
 * names with full Tag details, diet, categories and stop flag.
 */
package app.dish4

import app.apollo.fragments.Diet
import app.apollo.fragments.DishGroup.Group

/**
 * As a data class, equality, hashing and copy cover every constructor field.
 */
data class Dish(
    val id: Int,
    val name: String,
    val description: String,
    val images: List<String>,
    val imagePreview: String,
    val ingredients: List<String>,
    val toppingGroups: List<String>,
    val price: Int,
    val basePrice: Int,
    val maxToppingFactor: Int,
    val servs: String,
    val weight: Int,
    val volume: Int,
    val group: Group?,
    val categoryUrl: String,
    val path: List<String>,
    val tags: List<String>,
    val tagDetails: List<Tag>,
    val url: String,
    val diet: Diet?,
    val isStop: Boolean,
    val categories: List<String>
)
