/*
 * Maps a GraphQL delivery-address response into immutable Kotlin values. The outer read takes the
 * scalar fields, then passes each nested object to Address.read or Point.read through readObject,
 * so each nested companion parses its own sub-object with its own field table. Each companion's
 * private ResponseField array is indexed by position in read, so the array order and the read
 * order must stay in step. Required values are forced with !!, so a missing one throws instead of
 * building a partial object.
 */
package app.apollo.fragments

import app.types.ScalarType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

data class DeliveryAddressFragment(
  val __typename: String,
  val id: String,
  val name: String,
  val address: Address?,
  val point: Point?
) {
  companion object {
    private val fragmentDefinition: String = """fragment DeliveryAddressFragment on DeliveryAddress {
      |  __typename
      |  id
      |  name
      |  address {
      |    __typename
      |    flat
      |    house
      |    floor
      |    door
      |    comment
      |  }
      |  point {
      |    __typename
      |    latitude
      |    longitude
      |  }
      |}""".trimMargin()

    /**
     * read refers to indices 0–4 by position. The fourth argument marks a field optional, and it
     * is true only for address and point, which matches their nullable properties.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename",
          null, false, null),
      ResponseField.forCustomType("id", "id", null,
          false, ScalarType.ID, null),
      ResponseField.forString("name", "name", null,
          false, null),
      ResponseField.forObject("address", "address",
          null, true, null),
      ResponseField.forObject("point", "point", null,
          true, null)
    )

    fun read(reader: ResponseReader): DeliveryAddressFragment {
      val __typename = reader.readString(fields[0])!!
      // The cast is needed because readCustomType takes the CustomTypeField subtype. ScalarType.ID
      // in that field tells the reader which custom scalar to decode into a String.
      val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
      val name = reader.readString(fields[2])!!
      // readObject gives null when the response has no address object, so address stays nullable
      // and is not forced with !!.
      val address = reader.readObject(fields[3]) { 
        Address.read(it)
       }
      val point = reader.readObject(fields[4]) { 
        Point.read(it)
       }
      return DeliveryAddressFragment(
          __typename = __typename,
          id = id,
          name = name,
          address = address,
          point = point
      )
    }
  }

  data class Address(
    val __typename: String,
    val flat: String,
    val house: String,
    val floor: String?,
    val door: String?,
    val comment: String?
  ) {
    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forString("flat", "flat", null,
            false, null),
        ResponseField.forString("house", "house",
            null, false, null),
        ResponseField.forString("floor", "floor",
            null, true, null),
        ResponseField.forString("door", "door", null,
            true, null),
        ResponseField.forString("comment", "comment",
            null, true, null)
      )

      /**
       * flat and house are required and forced with !!. floor, door and comment keep any null the
       * reader returns, matching their optional flags in fields.
       */
      fun read(reader: ResponseReader): Address {
        val __typename = reader.readString(fields[0])!!
        val flat = reader.readString(fields[1])!!
        val house = reader.readString(fields[2])!!
        val floor = reader.readString(fields[3])
        val door = reader.readString(fields[4])
        val comment = reader.readString(fields[5])
        return Address(
            __typename = __typename,
            flat = flat,
            house = house,
            floor = floor,
            door = door,
            comment = comment
        )
      }
    }
  }

  data class Point(
    val __typename: String,
    val latitude: Double,
    val longitude: Double
  ) {
    companion object {
      private val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename",
            null, false, null),
        ResponseField.forDouble("latitude", "latitude",
            null, false, null),
        ResponseField.forDouble("longitude", "longitude",
            null, false, null)
      )

      /**
       * Both coordinates must be present. A null latitude or longitude makes !! throw a
       * NullPointerException rather than produce a point at 0.0.
       */
      fun read(reader: ResponseReader): Point {
        val __typename = reader.readString(fields[0])!!
        val latitude = reader.readDouble(fields[1])!!
        val longitude = reader.readDouble(fields[2])!!
        return Point(
            __typename = __typename,
            latitude = latitude,
            longitude = longitude
        )
      }
    }
  }
}
