/*
 * Turns the Order selection of a GraphQL response into immutable Kotlin data classes. Each class
 * has a companion `invoke` that takes a ResponseReader and reads values using entries of its own
 * private `fields` array. Nested objects are read through `readObject`, which hands a child reader
 * to the child class's `invoke`, so parsing goes down the tree from OrderFragment to Delivery,
 * Address, Status and Payment. Required values are forced with `!!`, so a missing one throws
 * NullPointerException. The address body is delegated to DeliveryAddressFragment through the
 * nested Fragments class.
 */
package fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.apollo.fragments.DeliveryAddressFragment
import app.types.OrderStatus2
import app.types.ScalarType as CustomType

data class OrderFragment (
    val __typename: String,
    val id: String,
    val hash: String,
    val total: Int,
    val date: Int,
    val delivery: Delivery?,
    val status: Status,
    val payment: Payment
) {
    companion object {
        /**
         * Each argument reads `fields` by index, so that index and the array entry must stay
         * aligned. `delivery` is the only nested object left nullable; a null `status` or
         * `payment` throws at the `!!`.
         */
        operator fun invoke(reader: ResponseReader) : OrderFragment {
            return OrderFragment(
                __typename = reader.readString(fields[0])!!,
                id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                hash = reader.readString(fields[2])!!,
                total = reader.readInt(fields[3])!!,
                date = reader.readInt(fields[4])!!,
                delivery = reader.readObject(fields[5]){ v -> Delivery(v) },
                status = reader.readObject(fields[6]){ v -> Status(v) }!!,
                payment = reader.readObject(fields[7]){ v -> Payment(v) }!!
            )
        }

        /**
         * GraphQL text of the fragment; the `fields` arrays below mirror its selections level by
         * level.
         */
        private val queryDocument: String = """fragment OrderFragment on Order {
  __typename
  id
  hash
  total
  date
  delivery {
    __typename
    address {
      __typename
      ...DeliveryAddressFragment
    }
    price
  }
  status {
    __typename
    name
    code
  }
  payment {
    __typename
    total
    clientTotal
    bonus
  }
}"""

        /**
         * Positions here are the indexes used in `invoke`, so reordering entries breaks parsing.
         * The fourth argument marks optionality, and here it is true only for `delivery`.
         */
        private val fields = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("hash", "hash", null, false, null),
            ResponseField.forInt("total", "total", null, false, null),
            ResponseField.forInt("date", "date", null, false, null),
            ResponseField.forObject("delivery", "delivery", null, true, null),
            ResponseField.forObject("status", "status", null, false, null),
            ResponseField.forObject("payment", "payment", null, false, null)
        )
    }

    /**
     * Both `address` and `price` may be absent, so a delivery can carry only its type name.
     */
    data class Delivery(
        val __typename: String,
        val address: Address?,
        val price: Int?
    ) {
        companion object {
            operator fun invoke(reader: ResponseReader) : Delivery {
                // A null `address` object becomes null rather than throwing, because `readObject`
                // is not followed by `!!` here.
                return Delivery(
                    __typename = reader.readString(fields[0])!!,
                    address = reader.readObject(fields[1]){ v -> Address(v) },
                    price = reader.readInt(fields[2])
                )
            }

            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("address", "address", null, true, null),
                ResponseField.forInt("price", "price", null, true, null)
            )
        }
    }

    data class Status(
        val __typename: String,
        val name: String,
        val code: OrderStatus2
    ) {
        companion object {
            operator fun invoke(reader: ResponseReader) : Status {
                // `code` arrives as a raw string and is converted by OrderStatus2.fromRawValue.
                // The string is forced non-null before conversion, so a missing code throws before
                // the enum lookup.
                return Status(
                    __typename = reader.readString(fields[0])!!,
                    name = reader.readString(fields[1])!!,
                    code = OrderStatus2.fromRawValue(reader.readString(fields[2])!!)
                )
            }

            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forEnum("code", "code", null, false, null)
            )
        }
    }

    data class Address(
        val __typename: String,
        val fragments: Fragments
    ) {
        companion object {
            operator fun invoke(reader: ResponseReader) : Address {
                // Fragments receives this same reader, so the fragment's fields are read from the
                // address object itself, not from a nested child.
                return Address(
                    __typename = reader.readString(fields[0])!!,
                    fragments = Fragments(reader)
                )
            }

            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class Fragments (
            val deliveryAddressFragment: DeliveryAddressFragment
        ) {
            companion object {
                operator fun invoke(reader: ResponseReader) : Fragments {
                    // The lambda's `reader` shadows the outer one and is passed to
                    // DeliveryAddressFragment.read. A null fragment result throws at the `!!`.
                    return Fragments(
                        deliveryAddressFragment = reader.readFragment<DeliveryAddressFragment>(fields[0]){ reader -> DeliveryAddressFragment.read(reader) }!!
                    )
                }

                /**
                 * A fragment entry keyed on `__typename`, matching how `readFragment` is called
                 * above.
                 */
                private val fields = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * Only `total` is required. `clientTotal` and `bonus` are nullable, so code using them must
     * handle their absence.
     */
    data class Payment(
        val __typename: String,
        val total: Int,
        val clientTotal: Int?,
        val bonus: Int?
    ) {
        companion object {
            operator fun invoke(reader: ResponseReader) : Payment {
                // Missing `clientTotal` or `bonus` values are stored as null. A missing `total`
                // throws at its `!!`.
                return Payment(
                    __typename = reader.readString(fields[0])!!,
                    total = reader.readInt(fields[1])!!,
                    clientTotal = reader.readInt(fields[2]),
                    bonus = reader.readInt(fields[3])
                )
            }

            private val fields = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("total", "total", null, false, null),
                ResponseField.forInt("clientTotal", "clientTotal", null, true, null),
                ResponseField.forInt("bonus", "bonus", null, true, null)
            )
        }
    }
}
