/*
 * Turns a GraphQL fragment response on a Dish into nested immutable Kotlin data classes. Each
 * class has a companion parser that holds a RESPONSE_FIELDS array and reads those fields by index
 * through a ResponseReader. DishGroupParser.parse reads the optional group with Group.parse, which
 * builds lists of Level and Dish, and each Dish reads its nested Dish1. Required values are forced
 * with !!, so a missing one throws NullPointerException, while optional ones (group, Level.name,
 * dish, weight) pass null through. FRAGMENT_DEFINITION holds the fragment text whose selections
 * mirror these field arrays.
 */
package app.apollo.fragments

import app.types.ScalarType
import app.types.ServiceType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import com.apollographql.apollo.api.internal.ResponseReader

data class DishGroup (
    val __typename: String,
    val group: Group?
) {

    data class Group(
        val __typename: String,
        val name: String,
        val levels: List<Level>,
        val dishes: List<Dish>
    ) {

        companion object GroupParser {
            /**
             * parse looks these up by position, so reordering this array without changing the
             * indices in parse would read the wrong field; the false argument marks each of these
             * four as required.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList("levels", "levels", null, false, null),
                ResponseField.forList("dishes", "dishes", null, false, null)
            )

            fun parse(reader: ResponseReader): Group {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])!!
                // Each list element is read as an object and handed to Level.parse; the list must
                // be present (!!) and every element non-null (map { it!! }), so a null entry
                // throws rather than being dropped.
                val levels = reader.readList(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject { reader -> Level.parse(reader) }
                }!!.map { it!! }
                // An empty dishes list yields an empty List, not null.
                val dishes = reader.readList(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject { reader -> Dish.parse(reader) }
                }!!.map { it!! }
                return Group(
                    __typename = __typename,
                    name = name,
                    levels = levels,
                    dishes = dishes
                )
            }
        }
    }

    data class Level(
        val __typename: String,
        val name: String?,
        val items: List<String>
    ) {
        companion object LevelParser {
            /**
             * name is the only optional entry here (true), which is why parse reads it without !!.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forList("items", "items", null, false, null)
            )

            fun parse(reader: ResponseReader): Level {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])
                // items is a list of plain strings, e.g. ["a", "b"] becomes listOf("a", "b"); a
                // null list or a null element throws.
                val items = reader.readList(RESPONSE_FIELDS[2]) { reader -> reader.readString() }!!.map { it!! }
                return Level(__typename, name, items)
            }
        }
    }

    data class Dish(
        val __typename: String,
        val dish: Dish1?,
        val id: String,
        val levels: List<Int>
    ) {
        companion object DishParser {
            /**
             * dish is optional, while id is a custom scalar bound to ScalarType.ID and is read
             * with readCustomType.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("dish", "dish", null, true, null),
                ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
                ResponseField.forList("levels", "levels", null, false, null)
            )

            fun parse(reader: ResponseReader): Dish {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val dish = reader.readObject(RESPONSE_FIELDS[1]) { reader -> Dish1.parse(reader) }
                // The cast is needed because readCustomType takes a CustomTypeField; it holds
                // because index 2 was built with forCustomType.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as CustomTypeField)!!
                // Elements are read as ints, so [0, 2] becomes listOf(0, 2); null elements throw.
                val levels = reader.readList(RESPONSE_FIELDS[3]) { reader -> reader.readInt() }!!.map { it!! }
                return Dish(
                    __typename = __typename,
                    dish = dish,
                    id = id,
                    levels = levels
                )
            }
        }
    }

    /**
     * Unlike the other classes, weight is the only nullable property here; every other property
     * must be present in the response.
     */
    data class Dish1(
            val __typename: String,
            val id: String,
            val deliveryType: ServiceType,
            val isStop: Boolean,
            val price: Int,
            val priceBase: Int,
            val weight: Int?
    ) {
        companion object Dish1Parser {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, null),
                ResponseField.forEnum("deliveryType", "deliveryType", null, false, null),
                ResponseField.forBoolean("isStop", "isStop", null, false, null),
                ResponseField.forInt("price", "price", null, false, null),
                ResponseField.forInt("priceBase", "priceBase", null, false, null),
                ResponseField.forInt("weight", "weight", null, true, null)
            )

            fun parse(reader: ResponseReader): Dish1 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField)!!
                // The enum arrives as a raw string and is mapped by ServiceType.fromRawValue; the
                // !! makes a missing deliveryType throw before conversion.
                val deliveryType = ServiceType.fromRawValue(reader.readString(RESPONSE_FIELDS[2])!!)
                val isStop = reader.readBoolean(RESPONSE_FIELDS[3])!!
                val price = reader.readInt(RESPONSE_FIELDS[4])!!
                val priceBase = reader.readInt(RESPONSE_FIELDS[5])!!
                // weight is declared optional in RESPONSE_FIELDS, so an absent value stays null
                // instead of throwing.
                val weight = reader.readInt(RESPONSE_FIELDS[6])
                return Dish1(
                    __typename = __typename,
                    id = id,
                    deliveryType = deliveryType,
                    isStop = isStop,
                    price = price,
                    priceBase = priceBase,
                    weight = weight
                )
            }
        }
    }

    companion object DishGroupParser {
        /**
         * group is optional (true), so a Dish without a group still parses.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("group", "group", null, true, null)
        )

        /**
         * The selection set lists the same fields, in the same nesting, as the RESPONSE_FIELDS
         * arrays, so a field added here needs a matching entry and read in the corresponding
         * parser.
         */
        private const val FRAGMENT_DEFINITION: String = "fragment DishGroup on Dish {\n  __typename\n  group {\n    __typename\n    name\n    levels {\n      __typename\n      name\n      items\n    }\n    dishes {\n      __typename\n      dish {\n        __typename\n        id\n        deliveryType\n        isStop\n        price\n        priceBase\n        weight\n      }\n      id\n      levels\n    }\n  }\n}"

        fun parse(reader: ResponseReader): DishGroup {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // If group is null in the response, readObject returns null and the result carries
            // group = null.
            val group = reader.readObject(RESPONSE_FIELDS[1]) { reader -> Group.parse(reader) }
            return DishGroup(
                __typename = __typename,
                group = group
            )
        }
    }
}
