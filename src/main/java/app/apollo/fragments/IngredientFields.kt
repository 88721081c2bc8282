/*
 * Turns an Ingredient object from a GraphQL response into a data class with its typename, id, name
 * and removable flag. The Mapper companion lists the four fields in the order invoke reads them.
 * Its fragment text is spread by the Ingredients fragment, whose mapper calls this invoke for each
 * list element.
 */
package app.apollo.fragments

import app.types.ScalarType as CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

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
        val responseFields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false,
                          CustomType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forBoolean("canBeRemoved", "canBeRemoved", null, false, null)
        )

        val queryDocument: String = "fragment IngredientFields on Ingredient {\n" +
                "  __typename\n" +
                "  id\n" +
                "  name\n" +
                "  canBeRemoved\n" +
                "}"

        /**
         * The id uses the custom ID scalar, so its field is cast to CustomTypeField and read as a
         * String. Every field here is required, and a null throws at !!.
         */
        operator fun invoke(reader: ResponseReader) : IngredientFields = IngredientFields(
                __typename = reader.readString(responseFields[0])!!,
                id = reader.readCustomType<String>(responseFields[1] as ResponseField.CustomTypeField)!!,
                name = reader.readString(responseFields[2])!!,
                canBeRemoved = reader.readBoolean(responseFields[3])!!
            )
    }
}
