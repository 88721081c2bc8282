/*
 * Reads a Dish object's ingredient list through nested mappers. The outer invoke reads the list
 * and turns each element into an Ingredient. Each Ingredient passes the same reader to Fragments,
 * which builds IngredientFields from the spread. Built objects flow back up from IngredientFields
 * to the list. The query text only names the IngredientFields spread, so that fragment's
 * definition must accompany it in any GraphQL document that uses it.
 */
package app.apollo.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Fields of the `Ingredients` fragment on a Dish.
 */
data class IngredientsFields(
    val __typename: String,
    val ingredients: List<Ingredient>
) {
    // Keeps the fragment's own name, as the GraphQL document spells it.
    override fun toString(): String = "Ingredients(__typename=" + __typename +
            ", ingredients=" + ingredients + ")"

    companion object Mapper {
        val responseFields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, null),
                ResponseField.forList("ingredients", "ingredients", null, false, null)
        )

        val queryDocument: String = "fragment Ingredients on Dish {\n" +
                "  __typename\n" +
                "  ingredients {\n" +
                "    __typename\n" +
                "    ...IngredientFields\n" +
                "  }\n" +
                "}"

        /**
         * Because readList yields nullable elements, the !! on the list and the map with it!! on
         * each item turn any null into an exception. An empty list still passes, giving an empty
         * ingredients list.
         */
        operator fun invoke(reader: ResponseReader) : IngredientsFields = IngredientsFields(
                __typename = reader.readString(responseFields[0])!!,
                ingredients = reader.readList(responseFields[1]) { reader ->
                    reader.readObject { reader0 ->
                            reader0.let { Ingredient(it) }
                        }
                }!!.map { it!! }
            )
    }

    /**
     * One element of the ingredients list, whose fields live in fragments rather than directly on
     * it.
     */
    data class Ingredient(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object Mapper {
            val responseFields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null),
                    ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null)
            )

            operator fun invoke(reader: ResponseReader) : Ingredient = Ingredient(
                    __typename = reader.readString(responseFields[0])!!,
                    fragments = Fragments(reader)
                )
        }

        data class Fragments(
            val ingredientFields: IngredientFields
        ) {
            companion object Mapper {
                val responseFields: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
                        "__typename",
                        null)
                )

                // The fragment spread is read from the same object as the ingredient.
                operator fun invoke(reader: ResponseReader) : Fragments = Fragments(
                        ingredientFields = reader.readFragment(responseFields[0]) { reader0 ->
                                reader0.let { IngredientFields(it) }
                            }!!
                    )
            }
        }
    }
}
