/*
 * Turns one topping object from a GraphQL response into a ToppingFields value using Apollo's
 * ResponseReader. The Mapper companion holds the fragment's query text and a table of field
 * descriptors, and map reads each property by its index in that table. The nested image object is
 * read by Image.map, which has its own descriptor table. Fields marked non-null are forced with
 * !!, so a null for any of them throws instead of giving a partial value.
 */
package app.apollo.fragments

import app.types.ScalarType as CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class ToppingFields(
    val __typename: String,
    /**
     * ID
     */
    val id: String,
    val price: Int,
    val image: Image?,
    val toppingWeight: Int,
    val name: String,
    val weight: Int?
) {
    companion object Mapper {
        val fragmentDefinition: String = """fragment ToppingFields on Topping {
  __typename
  id
  price
  image {
    __typename
    webp
  }
  toppingWeight
  name
  weight
}"""
        /**
         * Each index here must match the index map reads for that property; the nullable flag
         * (fourth argument) is true only for image and weight, the two nullable properties.
         */
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forInt("price", "price", null, false, null),
            ResponseField.forObject("image", "image", null, true, null),
            ResponseField.forInt("toppingWeight", "toppingWeight", null, false, null),
            ResponseField.forString("name", "name", null, false, null),
            ResponseField.forInt("weight", "weight", null, true, null)
        )
        /**
         * The id cast needs fields[1] to stay a forCustomType entry; with another factory the cast
         * to CustomTypeField throws.
         */
        fun map(reader: ResponseReader): ToppingFields = ToppingFields(
            __typename = reader.readString(fields[0])!!,
            id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            price = reader.readInt(fields[2])!!,
            image = reader.readObject<Image>(fields[3]) {
                // This lambda's reader is scoped to the image object and shadows the outer one, so
                // Image.map reads __typename and webp from inside image.
                reader -> Image.map(reader)
            },
            toppingWeight = reader.readInt(fields[4])!!,
            name = reader.readString(fields[5])!!,
            weight = reader.readInt(fields[6])
        )
    }

    data class Image(
        val __typename: String,
        val webp: String?
    ) {
        companion object ImageMapper {
            /**
             * fields is initialised when ImageMapper is first used, so its declaration coming
             * after map makes no difference; only webp may be null.
             */
            fun map(reader: ResponseReader): Image = Image(
                __typename = reader.readString(fields[0])!!,
                webp = reader.readString(fields[1])
            )
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("webp", "webp", null, true, null)
            )
        }
    }
}
