package app.apollo.fragments

import app.types.CustomType
import com.apollographql.apollo.api.ResponseField

/**
 * Fields of the `IngredientFields` fragment on an Ingredient.
 */
data class IngredientFields(
    val __typename: String,
    val id: String,
    val name: String,
    val canBeRemoved: Boolean
) {
    companion object Mapper {
        val responseFields: Array<ResponseField> = arrayOf(ResponseField.g.i("__typename",
                "__typename", null, false, null),
                ResponseField.g.b("id", "id", null, false,
                          CustomType.ID, null),
                ResponseField.g.i("name", "name", null, false, null),
                ResponseField.g.a("canBeRemoved", "canBeRemoved", null, false, null)
        )

        /**
         * Ingredients spreads this fragment as ...IngredientFields, so the name must stay the
         * same.
         */
        val queryDocument: String = "fragment IngredientFields on Ingredient {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  canBeRemoved\n" +
                "}"

        /**
         * The cast assumes index 1 stays the entry built with CustomType.ID, and any other kind
         * throws ClassCastException. Every field is required, so any null throws
         * NullPointerException.
         */
        operator fun invoke(reader: p0.n_2) : IngredientFields = IngredientFields(
                __typename = reader.c(responseFields[0])!!,
                id = reader.i<String>(responseFields[1] as ResponseField.CustomTypeField)!!,
                name = reader.c(responseFields[2])!!,
                canBeRemoved = reader.b(responseFields[3])!!
            )
    }
}
