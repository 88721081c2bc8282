/*
 * Turns a GraphQL response for the RestaurantsFragment fragment on Region into nested immutable
 * data classes. The top-level parse reads __typename and the restaurants list and hands each list
 * element to Restaurant.parse, which passes its type and geo sub-objects to RestaurantType.parse
 * and Geo.parse. Each class reads by index from its own private fields array, so array order, read
 * order and the selections in queryDocument must stay aligned. Every field is declared
 * non-nullable, and a null value from the reader ends parsing with a NullPointerException from !!.
 */
package app.apollo.fragments

import app.types.ScalarType as CustomScalarType
import app.types.FulfillmentType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class RestaurantsFragment(
    val __typename: String,
    val restaurants: List<Restaurant>
) {
    data class RestaurantType(
        val __typename: String,
        val name: String,
        val code: FulfillmentType
    ) {
        // Printed under the GraphQL type name "Type".
        override fun toString(): String =
            "Type(__typename=$__typename, name=$name, code=$code)"

        companion object {
            /**
             * Reads in fields order. The code field is declared as an enum but read as a raw
             * string, and turning it into a FulfillmentType is left entirely to
             * FulfillmentType.fromRawValue.
             */
            fun parse(reader: ResponseReader): RestaurantType {
                val __typename = reader.readString(fields[0])!!
                val name = reader.readString(fields[1])!!
                val code = reader.readString(fields[2])!!

                return RestaurantType(
                    __typename = __typename,
                    name = name,
                    code = FulfillmentType.fromRawValue(code))
            }

            /**
             * parse reads by position, so index 0 is __typename, 1 is name and 2 is code;
             * reordering entries here without changing parse would read values into the wrong
             * properties.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forEnum("code", "code", null, false, null)
            )
        }
    }

    data class Geo(
        val __typename: String,
        val latitude: Double,
        val longitude: Double
    ) {
        companion object {
            /**
             * The coordinates are read as nullable Doubles and only asserted when Geo is built, so
             * a missing latitude or longitude throws at construction rather than at the read.
             */
            fun parse(reader: ResponseReader): Geo {
                val __typename = reader.readString(fields[0])!!
                val latitude = reader.readDouble(fields[1])
                val longitude = reader.readDouble(fields[2])

                return Geo(
                    __typename = __typename,
                    latitude = latitude!!,
                    longitude = longitude!!)
            }

            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("latitude", "latitude", null, false, null),
                ResponseField.forDouble("longitude", "longitude", null, false, null)
            )
        }
    }

    data class Restaurant(
        val __typename: String,
        val id: String,
        val name: String,
        val type: RestaurantType,
        val work: String,
        val geo: Geo
    ) {
        companion object {
            /**
             * The lambda parameter shadows the outer reader, so each nested parse gets a reader
             * scoped to its own object. id is a custom scalar and needs the CustomTypeField cast;
             * building fields[1] with another factory would make that cast throw
             * ClassCastException.
             */
            fun parse(reader: ResponseReader): Restaurant {
                val __typename = reader.readString(fields[0])!!
                val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)
                val name = reader.readString(fields[2])!!
                val type = reader.readObject(fields[3]) { reader -> RestaurantType.parse(reader) }
                val work = reader.readString(fields[4])!!
                val geo = reader.readObject(fields[5]) { reader -> Geo.parse(reader) }

                return Restaurant(
                    __typename = __typename,
                    id = id!!,
                    name = name,
                    type = type!!,
                    work = work,
                    geo = geo!!)
            }

            /**
             * Positions 3 and 5 are the object fields whose nested readers feed
             * RestaurantType.parse and Geo.parse.
             */
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomScalarType.ID, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forObject("type", "type", null, false, null),
                ResponseField.forString("work", "work", null, false, null),
                ResponseField.forObject("geo", "geo", null, false, null)
            )
        }
    }

    companion object {
        /**
         * The list and every element are asserted non-null after reading. An empty list gives an
         * empty restaurants list, while a null entry or a missing list throws.
         */
        fun parse(reader: ResponseReader): RestaurantsFragment {
            val __typename = reader.readString(fields[0])!!
            val restaurants = reader.readList(fields[1]) { reader ->
                reader.readObject { reader -> Restaurant.parse(reader) }
            }

            return RestaurantsFragment(
                __typename = __typename,
                restaurants = restaurants!!.map { it!! })
        }

        /**
         * trimMargin removes leading whitespace up to and including each '|', so the text has no
         * source indentation. The selections here must match the fields arrays used by the parse
         * methods.
         */
        val queryDocument: String = """
        |fragment RestaurantsFragment on Region {
        |  __typename
        |  restaurants {
        |    __typename
        |    id
        |    name
        |    type {
        |      __typename
        |      name
        |      code
        |    }
        |    work
        |    geo {
        |      __typename
        |      latitude
        |      longitude
        |    }
        |  }
        |}""".trimMargin()

        /**
         * Only the list itself is described here; the fields of its elements come from
         * Restaurant's own array.
         */
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList("restaurants", "restaurants", null, false, null)
        )
    }
}
