/*
 * Parses a Dish's toppings tree from a GraphQL response through four levels: Toppings holds
 * Toppings1 (maxWeight plus groups), each Group holds a name and a list of Topping, and each
 * Topping gets its data from the ToppingFields fragment. Every level's companion map reads its own
 * fields table by index and passes a nested reader to the next level's map. Required values, lists
 * and list items are forced with !!, so one null anywhere throws instead of giving a partial tree.
 * The query text spreads ...ToppingFields, so under GraphQL rules that fragment's definition must
 * be sent with it.
 */
package app.apollo.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class Toppings(
    val __typename: String,
    val toppings: Toppings1
) {
    companion object ToppingsMapper {
        val fragmentDefinition: String = """fragment Toppings on Dish {
  __typename
  toppings {
    __typename
    maxWeight
    groups {
      __typename
      name
      toppings {
        __typename
        ...ToppingFields
      }
    }
  }
}"""
        private val fields: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("toppings", "toppings", null, false, null)
        )
        /**
         * The toppings object is required: a null from readObject fails at the !! below.
         */
        fun map(reader: ResponseReader): Toppings = Toppings(
            __typename = reader.readString(fields[0])!!,
            toppings = reader.readObject<Toppings1>(fields[1]) {
                reader -> Toppings1.map(reader)
            }!!
        )
    }

    data class Toppings1(
        val __typename: String,
        val maxWeight: Int,
        val groups: List<Group>
    ) {
        companion object ToppingSetMapper {
            /**
             * readList passes a reader for each list item, and readObject maps that item through
             * Group.map. The !! rejects a null list, and map { it!! } turns List<Group?> into
             * List<Group>. For example, groups [g1, null] throws on the second element.
             */
            fun map(reader: ResponseReader): Toppings1 = Toppings1(
                __typename = reader.readString(fields[0])!!,
                maxWeight = reader.readInt(fields[1])!!,
                groups = reader.readList(fields[2]) { reader ->
                            reader.readObject<Group> { 
                                reader -> Group.map(reader)
                            }
                        }!!
                        .map { it!! }
            )
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("maxWeight", "maxWeight", null, false, null),
                ResponseField.forList("groups", "groups", null, false, null)
            )
        }
    }

    data class Group(
        val __typename: String,
        val name: String,
        val toppings: List<Topping>
    ) {
        companion object GroupMapper {
            /**
             * Built the same way as groups in Toppings1: a null toppings list or a null entry in
             * it throws.
             */
            fun map(reader: ResponseReader): Group = Group(
                __typename = reader.readString(fields[0])!!,
                name = reader.readString(fields[1])!!,
                toppings = reader.readList(fields[2]) { reader ->
                            reader.readObject<Topping> { 
                                reader -> Topping.map(reader)
                            }
                        }!!
                        .map { it!! }
            )
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList("toppings", "toppings", null, false, null)
            )
        }
    }

    data class Topping(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object ToppingMapper {
            /**
             * Fragments.map gets the same reader, so the fragment's fields are read from this
             * topping's own object and not from a nested one.
             */
            fun map(reader: ResponseReader): Topping = Topping(
                __typename = reader.readString(fields[0])!!,
                fragments = Fragments.map(reader)
            )
            private val fields: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class Fragments(
            val toppingFields: ToppingFields
        ) {
            companion object FragmentsMapper {
                /**
                 * readFragment reads through the descriptor in fields[0] and builds the value with
                 * ToppingFields.map; a null result throws at the !!.
                 */
                fun map(reader: ResponseReader): Fragments = Fragments(
                    toppingFields = reader.readFragment<ToppingFields>(fields[0]) { reader -> ToppingFields.map(reader)
                    }!!
                )
                private val fields: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }
}
